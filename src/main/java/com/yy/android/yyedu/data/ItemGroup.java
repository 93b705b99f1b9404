package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

/**
 * A group of questions of one type; for matching types the choices are the group's notes.
 */
public class ItemGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private int itemType;
	private List<QuestionOption> noteList;
	private List<QuestionItem> itemList;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public List<QuestionOption> getNoteList() {
		return noteList;
	}

	public void setNoteList(List<QuestionOption> noteList) {
		this.noteList = noteList;
	}

	public List<QuestionItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<QuestionItem> itemList) {
		this.itemList = itemList;
	}
}
