package com.yy.android.yyedu.bean.enums;

/**
 * The class circle's forums (1 Q&A, 2 teacher fans, 3 homework correcting); also the forum an item
 * was opened from (extra fid): items opened from the Q&A forum show neither the
 * standard answer nor the user's own answer.
 */
public enum ForumEnum {
	ASK_AND_ANSWER(1), TEACHER_POWDER(2), ASSIGNMENT_CORRECTING_EACH_OTHER(3);

	private final int code;

	ForumEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
