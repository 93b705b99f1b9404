package com.yy.android.yyedu.data;

import java.util.List;

/**
 * One page of the user's courses, ended or not (v3/myCourse).
 */
public class LiveOrRecordCourseData {

	private List<Course> courseList;

	public List<Course> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}
}
