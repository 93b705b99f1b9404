package com.yy.android.yyedu.data;

import java.util.List;

/**
 * One page of the courses of a category, with the category's hot courses.
 */
public class ClassifyCourseData {

	private List<Course> courseList;
	private List<Course> hotCourseList;

	public List<Course> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}

	public List<Course> getHotCourseList() {
		return hotCourseList;
	}

	public void setHotCourseList(List<Course> hotCourseList) {
		this.hotCourseList = hotCourseList;
	}
}
