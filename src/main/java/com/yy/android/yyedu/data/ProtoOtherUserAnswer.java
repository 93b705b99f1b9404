/*
 * Serializable wrapper holding a list of TypeContent answers. The setter stores and the getter
 * returns the same list reference, and toString prints that list.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

public class ProtoOtherUserAnswer implements Serializable {

	private static final long serialVersionUID = -3399213923507874711L;

	private List<TypeContent> answers;

	public List<TypeContent> getAnswers() {
		return answers;
	}

	public void setAnswers(List<TypeContent> answers) {
		this.answers = answers;
	}

	@Override
	public String toString() {
		return "ProtoOtherUserAnswer [answers=" + answers + "]";
	}

}
