package com.yy.android.yyedu.bean.enums;

/**
 * 作业状态: 1 corrected and seen, 2 submitted and waiting for the teacher, 3 corrected and not yet
 * seen, 4 to be written, 5 past the deadline without submission.
 */
public enum AssignmentStateEnum {
	CHECKED(1), WAIT_CORRECT(2), WAIT_CHECK(3), WRITE(4), OVER_TIME(5);

	private final int code;

	AssignmentStateEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
