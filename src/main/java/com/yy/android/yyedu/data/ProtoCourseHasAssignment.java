/*
 * Pairs a course id with its name as a plain bean. The long id defaults to 0 and the name to null
 * until set.
 */
package com.yy.android.yyedu.data;

/**
 * A course of the user that has assignments.
 */
public class ProtoCourseHasAssignment {

	private long courseId;
	private String courseName;

	public long getCourseId() {
		return courseId;
	}

	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
}
