package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * A homework item a topic refers to: the item id and its title.
 */
public class HomeworkRef implements Serializable {

	private static final long serialVersionUID = 1L;

	private int itemId;
	private String title;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
