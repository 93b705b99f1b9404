package com.yy.android.yyedu.data.push;

/**
 * A push message: its event type (evType) and its payload.
 */
public class PushData<T> {

	private int evType;
	private T data;

	public int getEvType() {
		return evType;
	}

	public void setEvType(int evType) {
		this.evType = evType;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
