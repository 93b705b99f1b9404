package com.yy.android.yyedu.data;

/**
 * A created pay order: the nick is Base64 text, payUrl is the order string handed to the pay task.
 */
public class OrderInfo {
	private String orderId;
	private String amount;
	private String className;
	private String nick;
	private String payUrl;
	private long courseId;
	private long classesId;

	public String getOrderId() {
		return orderId;
	}

	public String getAmount() {
		return amount;
	}

	public String getClassName() {
		return className;
	}

	public String getNick() {
		return nick;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public long getCourseId() {
		return courseId;
	}

	public long getClassesId() {
		return classesId;
	}
}
