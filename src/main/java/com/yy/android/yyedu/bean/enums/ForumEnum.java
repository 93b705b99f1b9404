package com.yy.android.yyedu.bean.enums;

/**
 * The forum an item was opened from (extra fid); items opened from the Q&A forum show neither the
 * standard answer nor the user's own answer.
 */
public enum ForumEnum {
	ASK_AND_ANSWER(1);

	private final int code;

	ForumEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
