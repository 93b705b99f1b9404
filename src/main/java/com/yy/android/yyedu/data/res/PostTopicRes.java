package com.yy.android.yyedu.data.res;

/**
 * The new post's id and time; rc 0 ok, 2 refused, 3 no such topic or post.
 */
public class PostTopicRes {
	private int rc;
	private int pid;
	private long sendTime;

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	@Override
	public String toString() {
		return "PostTopicRes [" + "rc=" + rc + ", " + "pid=" + pid + ", " + "sendTime=" + sendTime + "]";
	}
}
