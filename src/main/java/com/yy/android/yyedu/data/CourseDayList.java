package com.yy.android.yyedu.data;

import java.util.List;

/**
 * The user's lessons on one day (day of the month) of a month's timetable, each as a Course.
 */
public class CourseDayList {

	private int day;
	private List<Course> courseList;

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public List<Course> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}
}
