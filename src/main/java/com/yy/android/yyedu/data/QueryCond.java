/*
 * Holds two ints, pageRec and pageNo, which the constructor sets together in that order.
 * increasePageNo advances pageNo by one.
 */
package com.yy.android.yyedu.data;

public class QueryCond {
	private int pageRec;
	private int pageNo;
	
	public QueryCond(int pageRec, int pageNo) {
		super();
		this.pageRec = pageRec;
		this.pageNo = pageNo;
	}

	public int getPageRec() {
		return pageRec;
	}

	public void setPageRec(int pageRec) {
		this.pageRec = pageRec;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	/**
	 * No upper bound is checked: pageNo 3 becomes 4, and at Integer.MAX_VALUE the int wraps to a
	 * negative value.
	 */
	public void increasePageNo() {
		this.pageNo++;
	}

	@Override
	public String toString() {
		return "QueryCond [pageRec=" + pageRec + ", pageNo=" + pageNo + "]";
	}
	
}
