package com.yy.android.yyedu.data.res;

/**
 * The result code of a class-circle change: 0 ok, 1 not a member, 2 not allowed, 3 no such item.
 */
public class BbsRes {
	private int rc;

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	@Override
	public String toString() {
		return "BbsRes [" + "rc=" + rc + "]";
	}
}
