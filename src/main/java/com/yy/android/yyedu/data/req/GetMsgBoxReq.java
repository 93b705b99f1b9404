/*
 * Request keyed by a long uid with pageRec and pageNo, built through the constructor and
 * changeable afterwards through setters.
 */
package com.yy.android.yyedu.data.req;

public class GetMsgBoxReq {
	private long uid;
	private int pageRec;
	private int pageNo;

	/**
	 * Arguments are stored without checks, so a zero uid or negative page values pass straight
	 * through.
	 */
	public GetMsgBoxReq(long uid, int pageRec, int pageNo) {
		super();
		this.uid = uid;
		this.pageRec = pageRec;
		this.pageNo = pageNo;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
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
		return "GetMsgBoxReq [uid=" + uid + ", pageRec=" + pageRec
				+ ", pageNo=" + pageNo + "]";
	}

}
