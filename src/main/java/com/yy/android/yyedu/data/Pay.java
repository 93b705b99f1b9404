package com.yy.android.yyedu.data;

/**
 * A pay request from a web page's JS: the order and the order string for the pay task.
 */
public class Pay {
	private String orderId;
	private String payUrl;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	@Override
	public String toString() {
		return "Pay{orderId='" + orderId + "', payUrl='" + payUrl + "'}";
	}
}
