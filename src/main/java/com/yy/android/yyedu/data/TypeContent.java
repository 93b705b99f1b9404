package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * One piece of an item's material or answer: a type code and its content (text, or a file's
 * URL or path).
 */
public class TypeContent implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private String content;
	/** local path of the file before it is uploaded */
	private String _path;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String get_path() {
		return _path;
	}

	public void set_path(String _path) {
		this._path = _path;
	}

	@Override
	public String toString() {
		return "TypeContent{type=" + type + ", content=" + content + "}";
	}
}
