package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * A picture of a topic or post, by URL.
 */
public class PictureInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
