package com.yy.android.yyedu.bean;

/**
 * The envelope of every server reply: {status:{code,msg}, data}. JsonUtils.fromJsonParametric
 * reads data as the type parameter.
 */
public class JsonResult<T> {
	private JsonStatus status;
	private T data;

	public JsonStatus getStatus() {
		return status;
	}

	public void setStatus(JsonStatus status) {
		this.status = status;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
