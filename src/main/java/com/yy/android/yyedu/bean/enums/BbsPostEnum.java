package com.yy.android.yyedu.bean.enums;

/**
 * The type of a reply: to the topic itself, or to one of its posts.
 */
public enum BbsPostEnum {
	TOPIC(1), POST(2);

	private final int code;

	BbsPostEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
