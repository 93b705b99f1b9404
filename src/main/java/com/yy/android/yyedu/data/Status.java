package com.yy.android.yyedu.data;

/**
 * A bare result code (0 success) and message, as the study-record callback answers it.
 */
public class Status {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
