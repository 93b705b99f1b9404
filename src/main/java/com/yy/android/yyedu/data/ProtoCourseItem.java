package com.yy.android.yyedu.data;

import java.util.List;

/**
 * A class of the user in the month's timetable: its channel (topid, sid), lessons and assignments.
 */
public class ProtoCourseItem {

	private long topid;
	private long sid;
	private List<ProtoLessonInfo> lessons;
	private List<ProtoAssignment> assignments;

	public long getTopid() {
		return topid;
	}

	public void setTopid(long topid) {
		this.topid = topid;
	}

	public long getSid() {
		return sid;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public List<ProtoLessonInfo> getLessons() {
		return lessons;
	}

	public void setLessons(List<ProtoLessonInfo> lessons) {
		this.lessons = lessons;
	}

	public List<ProtoAssignment> getAssignments() {
		return assignments;
	}

	public void setAssignments(List<ProtoAssignment> assignments) {
		this.assignments = assignments;
	}
}
