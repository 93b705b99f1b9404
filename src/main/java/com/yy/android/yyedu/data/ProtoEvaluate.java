/*
 * Holds one teacher's marking as plain fields. It is keyed by assignmentId, a long like
 * ProtoAssignment's, and the record has no logic.
 */
package com.yy.android.yyedu.data;

import java.util.List;

/**
 * The teacher's marking of an assignment: score, comment and the explanation pieces.
 */
public class ProtoEvaluate {

	private long assignmentId;
	private int score;
	private String correcting;
	/**
	 * The explain list is stored by reference and keeps the order it was given. It may be null
	 * until set.
	 */
	private List<TypeContent> explain;

	public long getAssignmentId() {
		return assignmentId;
	}

	public void setAssignmentId(long assignmentId) {
		this.assignmentId = assignmentId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getCorrecting() {
		return correcting;
	}

	public void setCorrecting(String correcting) {
		this.correcting = correcting;
	}

	public List<TypeContent> getExplain() {
		return explain;
	}

	public void setExplain(List<TypeContent> explain) {
		this.explain = explain;
	}
}
