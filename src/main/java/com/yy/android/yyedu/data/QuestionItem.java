/*
 * Serializable description of one question. Getters return what setters stored, and no code links
 * one field to another.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

/**
 * A question of an item group: number, text, type and choices.
 */
public class QuestionItem implements Serializable {

	/**
	 * Keep this value fixed while the fields stay compatible, because changing it makes Java
	 * reject instances that were serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	private int subItemId;
	private int itemNo;
	/**
	 * itemType is stored on each question as well as on ItemGroup, and nothing here keeps the two
	 * equal.
	 */
	private int itemType;
	private String question;
	/**
	 * The option list is held by reference, so setting choosed on an option taken from it changes
	 * this question's recorded picks.
	 */
	private List<QuestionOption> optionList;
	/**
	 * This flag is false until set, and nothing here derives it from itemType or from the number
	 * of options.
	 */
	private boolean multiSelectAble;

	public int getSubItemId() {
		return subItemId;
	}

	public void setSubItemId(int subItemId) {
		this.subItemId = subItemId;
	}

	public int getItemNo() {
		return itemNo;
	}

	public void setItemNo(int itemNo) {
		this.itemNo = itemNo;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public List<QuestionOption> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<QuestionOption> optionList) {
		this.optionList = optionList;
	}

	public boolean isMultiSelectAble() {
		return multiSelectAble;
	}

	public void setMultiSelectAble(boolean multiSelectAble) {
		this.multiSelectAble = multiSelectAble;
	}
}
