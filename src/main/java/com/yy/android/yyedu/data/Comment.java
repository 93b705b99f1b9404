/*
 * Holds a single rating as plain fields with accessors, and nothing bounds or validates any value.
 */
package com.yy.android.yyedu.data;

/**
 * One student's rating of a course lesson.
 */
public class Comment {

	private String userName;
	private String avatar;
	private String content;
	/**
	 * lessonIndex and score are plain ints that start at 0. No range is enforced, so a score of -3
	 * or 500 is stored and returned as given.
	 */
	private int lessonIndex;
	private int score;
	/**
	 * The teacher is kept as a bare name string, null until set, with no link to any user record.
	 */
	private String teacherName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getLessonIndex() {
		return lessonIndex;
	}

	public void setLessonIndex(int lessonIndex) {
		this.lessonIndex = lessonIndex;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
}
