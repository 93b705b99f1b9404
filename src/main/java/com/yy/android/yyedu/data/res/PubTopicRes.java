/*
 * Holds the result code, the new topic id and its publish time, each filled through its setter.
 */
package com.yy.android.yyedu.data.res;

/**
 * The published topic's id and time; rc 0 ok, 2 refused.
 */
public class PubTopicRes {
	private int rc;
	/**
	 * tid and pubTime stay 0 until set, so read them only when rc is 0.
	 */
	private int tid;
	private long pubTime;

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public long getPubTime() {
		return pubTime;
	}

	public void setPubTime(long pubTime) {
		this.pubTime = pubTime;
	}

	/**
	 * For example rc 0, tid 12, pubTime 5 gives "PubTopicRes [rc=0, tid=12, pubTime=5]".
	 */
	@Override
	public String toString() {
		return "PubTopicRes [" + "rc=" + rc + ", " + "tid=" + tid + ", " + "pubTime=" + pubTime + "]";
	}
}
