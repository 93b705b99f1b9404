package com.yy.android.yyedu.im.protocol.consult;

import com.yy.android.yyedu.common.base.EmptyHolder;

/**
 * A common question to the course adviser with its answer.
 */
public class ConsultQuestion extends EmptyHolder {

	private long categoryId;
	private String content;
	private String answer;

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
