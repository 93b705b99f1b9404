/*
 * Serializable wrapper around an ArrayList of TypeContent answers. The field and accessors use the
 * concrete ArrayList type, so a plain List cannot be passed to the setter.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectiveAnswer implements Serializable {

	private static final long serialVersionUID = -3105042657252956797L;

	private ArrayList<TypeContent> answers;

	public ArrayList<TypeContent> getAnswers() {
		return answers;
	}

	public void setAnswers(ArrayList<TypeContent> answers) {
		this.answers = answers;
	}

	@Override
	public String toString() {
		return "SubjectiveAnswer [answers=" + answers + "]";
	}

}
