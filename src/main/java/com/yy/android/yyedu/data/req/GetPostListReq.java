/*
 * Holds the course id, topic id and paging values of a post-list request in mutable fields, set
 * together by the constructor or one by one through setters.
 */
package com.yy.android.yyedu.data.req;

/**
 * A topic with a page of its posts (sent as bbsReq).
 */
public class GetPostListReq {
	private int cid;
	private int tid;
	private int pageRec;
	private int pageNo;

	/**
	 * No argument is checked, so zero or negative values are stored as given.
	 */
	public GetPostListReq(int cid, int tid, int pageRec, int pageNo) {
		this.cid = cid;
		this.tid = tid;
		this.pageRec = pageRec;
		this.pageNo = pageNo;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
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
	 * For example cid 1, tid 2, pageRec 20, pageNo 1 gives "GetPostListReq [cid=1, tid=2,
	 * pageRec=20, pageNo=1]".
	 */
	@Override
	public String toString() {
		return "GetPostListReq [" + "cid=" + cid + ", " + "tid=" + tid + ", " + "pageRec=" + pageRec + ", " + "pageNo=" + pageNo + "]";
	}
}
