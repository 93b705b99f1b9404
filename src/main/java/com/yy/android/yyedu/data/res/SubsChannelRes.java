package com.yy.android.yyedu.data.res;

/**
 * Result of a channel subscription: rc 0 when subscribed, else errmsg tells why.
 */
public class SubsChannelRes {

	private int rc;
	private String errmsg;

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
}
