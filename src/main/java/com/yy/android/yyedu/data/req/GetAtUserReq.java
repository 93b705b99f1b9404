package com.yy.android.yyedu.data.req;

/**
 * The users of a course who can be @-mentioned (sent as bbsReq).
 */
public class GetAtUserReq {
	private int cid;

	public GetAtUserReq(int cid) {
		this.cid = cid;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	@Override
	public String toString() {
		return "GetAtUserReq [" + "cid=" + cid + "]";
	}
}
