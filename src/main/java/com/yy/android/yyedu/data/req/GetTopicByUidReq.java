/*
 * Holds a user id, a course id and paging values for a topic request by user, set by the
 * constructor or changed later through setters.
 */
package com.yy.android.yyedu.data.req;

/**
 * A page of one user's topics in a course's class circle (sent as bbsReq).
 */
public class GetTopicByUidReq {
	/**
	 * The only long field; the course id and paging values are ints.
	 */
	private long uid;
	private int cid;
	private int pageRec;
	private int pageNo;

	/**
	 * Values are stored as given, with no range check.
	 */
	public GetTopicByUidReq(long uid, int cid, int pageRec, int pageNo) {
		this.uid = uid;
		this.cid = cid;
		this.pageRec = pageRec;
		this.pageNo = pageNo;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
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
	 * For example uid 7, cid 3, pageRec 10, pageNo 2 gives "GetTopicByUidReq [uid=7, cid=3,
	 * pageRec=10, pageNo=2]".
	 */
	@Override
	public String toString() {
		return "GetTopicByUidReq [" + "uid=" + uid + ", " + "cid=" + cid + ", " + "pageRec=" + pageRec + ", " + "pageNo=" + pageNo + "]";
	}
}
