package com.yy.android.yyedu.data;

import java.util.List;

/**
 * One page of a course's ratings with the count and the average score of all of them.
 */
public class CourseComments {

	private List<Comment> comments;
	private int totalNum;
	private float totalScore;

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public float getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(float totalScore) {
		this.totalScore = totalScore;
	}
}
