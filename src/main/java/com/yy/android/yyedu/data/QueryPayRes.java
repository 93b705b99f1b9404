package com.yy.android.yyedu.data;

/**
 * The state of a pay order; status 1 is paid.
 */
public class QueryPayRes {
	private String orderId;
	private int status;

	public String getOrderId() {
		return orderId;
	}

	public int getStatus() {
		return status;
	}
}
