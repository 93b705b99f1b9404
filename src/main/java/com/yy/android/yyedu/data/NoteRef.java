package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * A lesson note a topic refers to, shown by its title.
 */
public class NoteRef implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
