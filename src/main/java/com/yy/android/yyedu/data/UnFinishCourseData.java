package com.yy.android.yyedu.data;

import java.util.List;

/**
 * The signed-in user's courses that have not ended (first page of v3/myCourse with isEnd 2).
 */
public class UnFinishCourseData {
	private List<Course> courseList;

	public List<Course> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}
}
