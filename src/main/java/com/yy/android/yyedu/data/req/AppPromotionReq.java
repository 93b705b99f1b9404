/*
 * Mutable request parameters made of promId, pageRec, pageNo and a preparation value, all ints
 * that default to 0 and are stored without range checks.
 */
package com.yy.android.yyedu.data.req;

public class AppPromotionReq {
	private int promId;
	private int pageRec;
	private int pageNo;
	private int preparation;

	public int getPreparation() {
		return preparation;
	}

	public void setPreparation(int preparation) {
		this.preparation = preparation;
	}

	public int getPromId() {
		return promId;
	}

	public void setPromId(int promId) {
		this.promId = promId;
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

	@Override
	public String toString() {
		// Prints all four ints, so an untouched instance shows promId=0, pageRec=0, pageNo=0,
		// preparation=0.
		final StringBuffer sb = new StringBuffer("AppPromotionReq{");
		sb.append("promId=").append(promId);
		sb.append(", pageRec=").append(pageRec);
		sb.append(", pageNo=").append(pageNo);
		sb.append(", preparation=").append(preparation);
		sb.append('}');
		return sb.toString();
	}
}
