package com.yy.android.yyedu.util;

/**
 * An HTTP reply: the status code (-1 when no reply came) and the body text.
 */
public class HttpResult {
	public int code;
	public String body;

	public HttpResult(int code, String body) {
		this.code = code;
		this.body = body;
	}

	@Override
	public String toString() {
		return "HttpResult{code=" + code + ", body=" + body + "}";
	}
}
