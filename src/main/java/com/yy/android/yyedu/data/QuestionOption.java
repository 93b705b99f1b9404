package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * A choice of a question (its letter and text); choosed marks the user's pick. Each question works on its own clone.
 */
public class QuestionOption implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String optionChar;
	private String content;
	private boolean choosed;

	public String getOptionChar() {
		return optionChar;
	}

	public void setOptionChar(String optionChar) {
		this.optionChar = optionChar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isChoosed() {
		return choosed;
	}

	public void setChoosed(boolean choosed) {
		this.choosed = choosed;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
