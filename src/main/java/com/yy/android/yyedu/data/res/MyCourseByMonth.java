/*
 * Groups a list of per-day course entries under a month label stored as a String; the getters and
 * setters keep the given references as they are.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.CourseDayList;

import java.util.List;

public class MyCourseByMonth {

	private List<CourseDayList> courseDayList;
	private String month;

	public List<CourseDayList> getCourseDayList() {
		return courseDayList;
	}

	public void setCourseDayList(List<CourseDayList> courseDayList) {
		this.courseDayList = courseDayList;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("MyCourseByCalendarRes{");
		// A null month prints as month=null.
		sb.append("month=" + month);
		sb.append(", courseDayList=").append(courseDayList);
		sb.append('}');
		return sb.toString();
	}
}
