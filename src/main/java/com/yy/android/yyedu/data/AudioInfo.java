package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * The voice clip of a topic or post: its URL and length.
 */
public class AudioInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;
	private int length;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
