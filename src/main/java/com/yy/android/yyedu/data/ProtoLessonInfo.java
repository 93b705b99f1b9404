/*
 * Serializable record describing one lesson: its id and name, start and end times kept as strings,
 * a title, teacher names, avatar and voice urls, a teacher message, an attendance code, the sid
 * and subSid indexes, the course name and an alarm flag. Every getter and setter stores or returns
 * its value unchanged. No method parses the times, splits the teacher string or checks the
 * attendance code range.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

public class ProtoLessonInfo implements Serializable {

	private static final long serialVersionUID = 3112724316171100383L;

	// 课程ID
	private long lessonId;
	// 课节名称
	private String lessonName;
	// 校区上课时间
	private String startTime;
	// 校区下课时间
	private String endTime;
	// 作业标题
	private String title;
    //老师名字，多值以“,”分割
    private String teacher;
    /**
     * Flag read by isAlarmed() and written by setAlarmed(); it defaults to false.
     */
    private boolean isAlarmed;
	/**
	 * Reads sid, which is declared further down; field order in Java does not affect access from
	 * methods.
	 */
	public long getSid() {
		return sid;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public long getSubSid() {
		return subSid;
	}

	public void setSubSid(long subSid) {
		this.subSid = subSid;
	}

	private String courseName;

	/**
	 * SubjectIndex
	 */
	private long sid;
	//SubjectSubIndex
	private long subSid;

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getTeacherAvatar() {
		return teacherAvatar;
	}

	public void setTeacherAvatar(String teacherAvatar) {
		this.teacherAvatar = teacherAvatar;
	}

	public String getTeacherVoice() {
		return teacherVoice;
	}

	public void setTeacherVoice(String teacherVoice) {
		this.teacherVoice = teacherVoice;
	}
	// 头像 url
	private String teacherAvatar;
	//老师念作业的音频url
	private String teacherVoice;


	public long getLessonId() {
		return lessonId;
	}

	public void setLessonId(long lessonId) {
		this.lessonId = lessonId;
	}

	public String getLessonName() {
		return lessonName;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the raw teacher string; with two teachers it is one value such as "A,B", and the
	 * split on the comma is left to the caller.
	 */
	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public boolean isAlarmed() {
		return isAlarmed;
	}

	public void setAlarmed(boolean isAlarmed) {
		this.isAlarmed = isAlarmed;
	}

	//出勤状态 0:未处理 1:未签到 2:已签到 3:旷课
	private int attendFlag;

	/**
	 * Returns the stored code unmapped; a value outside 0 to 3 is kept as is because the setter
	 * does no check.
	 */
	public int getAttendFlag() {
		return attendFlag;
	}

	public void setAttendFlag(int attendFlag) {
		this.attendFlag = attendFlag;
	}

	//老师留言
	private String teacherAbsence;

	public String getTeacherAbsence() {
		return teacherAbsence;
	}

	public void setTeacherAbsence(String teacherAbsence) {
		this.teacherAbsence = teacherAbsence;
	}

	/**
	 * The teacherAvatar value is printed under the label course_icon, so log output names it
	 * differently from the field.
	 */
	@Override
	public String toString() {
		return "ProtoLessonInfo{" +
				"lessonId=" + lessonId +
				", lessonName='" + lessonName + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", title='" + title + '\'' +
				", teacher='" + teacher + '\'' +
				", course_icon='" + teacherAvatar + '\'' +
				", teacherVoice='" + teacherVoice + '\'' +
				", teacherAbsence='" + teacherAbsence + '\'' +
				", attendFlag=" + attendFlag +
				", sid=" + sid +
				", subSid=" + subSid +
				", isAlarmed=" + isAlarmed +
				", courseName=" + courseName +
				'}';
	}
}
