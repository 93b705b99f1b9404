/*
 * Serializable record of one answer to a sub-item: the content given, the correct content and an
 * int result. Each value is set through a plain setter that performs no checks.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

public class Answer implements Serializable {
	private static final long serialVersionUID = 957303854721981214L;
	
	/**
	 * Both ints are 0 and both strings are null until their setters run; toString then prints
	 * "null" for the strings.
	 */
	private int subItemId;
	private String myContent;
	private String correctContent;
	private int answerResult;
	
	public int getSubItemId() {
		return subItemId;
	}
	public void setSubItemId(int subItemId) {
		this.subItemId = subItemId;
	}
	public String getMyContent() {
		return myContent;
	}
	public void setMyContent(String myContent) {
		this.myContent = myContent;
	}
	public String getCorrectContent() {
		return correctContent;
	}
	public void setCorrectContent(String correctContent) {
		this.correctContent = correctContent;
	}
	public int getAnswerResult() {
		return answerResult;
	}
	public void setAnswerResult(int answerResult) {
		this.answerResult = answerResult;
	}
	@Override
	public String toString() {
		return "Answer [subItemId=" + subItemId + ", myContent=" + myContent
				+ ", correctContent=" + correctContent + ", answerResult="
				+ answerResult + "]";
	}
	
	
}
