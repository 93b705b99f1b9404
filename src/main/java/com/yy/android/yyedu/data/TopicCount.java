package com.yy.android.yyedu.data;

/**
 * New topics in one forum since the last count.
 */
public class TopicCount {
	private int fid;
	private int cnt;

	public TopicCount() {
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	@Override
	public String toString() {
		return "TopicCount [" + "fid=" + fid + ", " + "cnt=" + cnt + "]";
	}
}
