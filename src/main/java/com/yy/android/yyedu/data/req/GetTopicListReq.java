/*
 * Holds a course id, a forum id and paging values for a topic-list request, set by the constructor
 * or changed later through setters.
 */
package com.yy.android.yyedu.data.req;

/**
 * A page of one forum's topics in a course's class circle (sent as bbsReq).
 */
public class GetTopicListReq {
	private int cid;
	private int fid;
	private int pageRec;
	private int pageNo;

	/**
	 * Values are stored as given; nothing is checked.
	 */
	public GetTopicListReq(int cid, int fid, int pageRec, int pageNo) {
		this.cid = cid;
		this.fid = fid;
		this.pageRec = pageRec;
		this.pageNo = pageNo;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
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
	 * For example cid 3, fid 5, pageRec 10, pageNo 1 gives "GetTopicListReq [cid=3, fid=5,
	 * pageRec=10, pageNo=1]".
	 */
	@Override
	public String toString() {
		return "GetTopicListReq [" + "cid=" + cid + ", " + "fid=" + fid + ", " + "pageRec=" + pageRec + ", " + "pageNo=" + pageNo + "]";
	}
}
