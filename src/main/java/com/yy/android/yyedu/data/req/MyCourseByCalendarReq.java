package com.yy.android.yyedu.data.req;

/**
 * Request of one page of the user's lessons in a month (yyyyMM).
 */
public class MyCourseByCalendarReq {

	private String month;
	private int page;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
