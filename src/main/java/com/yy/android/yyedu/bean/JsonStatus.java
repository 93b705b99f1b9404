package com.yy.android.yyedu.bean;

/**
 * Result code of a server reply (0 success) and its message.
 */
public class JsonStatus {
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
