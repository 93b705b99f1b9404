/*
 * Serializable record of one assignment as listed for the user, holding its ids, names, type,
 * state, deadline and scoring fields. Every member is a plain accessor with no logic or
 * validation, so any consistency between fields is up to whoever fills them.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * An assignment of a lesson with its state for the user (stateDesc is the shown state text), deadline, score and progress.
 */
public class ProtoAssignment implements Serializable {

	/**
	 * Keep this value fixed while the fields stay compatible, because changing it makes Java
	 * reject instances that were serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	private long assignmentId;
	private long courseId;
	private String courseName;
	private String lessonName;
	/**
	 * type is a String here, unlike the int type fields of ProtoItem and QuestionItem, so compare
	 * it as text.
	 */
	private String type;
	/**
	 * state holds the numeric code and stateDesc holds its text. Each has its own setter, so
	 * nothing keeps the two in step.
	 */
	private int state;
	private String stateDesc;
	/**
	 * The deadline is a raw String, not parsed into a date here, so its format is whatever the
	 * source supplies.
	 */
	private String expired;
	private int hasExplain;
	/**
	 * total, score and progress are independent ints. Nothing checks that score or progress stays
	 * within total, so score 120 with total 100 is stored as given.
	 */
	private int total;
	private int score;
	private int progress;

	public long getAssignmentId() {
		return assignmentId;
	}

	public void setAssignmentId(long assignmentId) {
		this.assignmentId = assignmentId;
	}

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

	public String getLessonName() {
		return lessonName;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}

	public String getExpired() {
		return expired;
	}

	public void setExpired(String expired) {
		this.expired = expired;
	}

	public int getHasExplain() {
		return hasExplain;
	}

	public void setHasExplain(int hasExplain) {
		this.hasExplain = hasExplain;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
