/*
 * Wraps a list of CourseTypeData entries in its single field. The list is held by reference and is
 * null until set.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class CourseTypeList {

	/**
	 * Package-private, so classes in this package can read or replace it without going through the
	 * accessors.
	 */
	List<CourseTypeData> courseTypeList;

	public List<CourseTypeData> getCourseTypeList() {
		return courseTypeList;
	}

	public void setCourseTypeList(List<CourseTypeData> courseTypeList) {
		this.courseTypeList = courseTypeList;
	}

	@Override
	public String toString() {
		return "CourseTypeList{" +
				"courseTypeList=" + courseTypeList +
				'}';
	}
}
