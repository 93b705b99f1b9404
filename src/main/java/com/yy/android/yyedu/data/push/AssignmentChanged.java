package com.yy.android.yyedu.data.push;

/**
 * Push of a changed assignment of a course; op 0 is a new assignment.
 */
public class AssignmentChanged {

	private long courseId;
	private long assignmentId;
	private int op;

	public long getCourseId() {
		return courseId;
	}

	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}

	public long getAssignmentId() {
		return assignmentId;
	}

	public void setAssignmentId(long assignmentId) {
		this.assignmentId = assignmentId;
	}

	public int getOp() {
		return op;
	}

	public void setOp(int op) {
		this.op = op;
	}
}
