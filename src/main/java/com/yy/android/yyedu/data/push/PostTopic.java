/*
 * Mutable holder for one reply or topic push: the sender's uid, nick and role, the tid and pid
 * values, an info text, a time, a msgId and op, each reached through a plain getter and setter
 * pair. Nothing is validated, so whatever a setter receives is kept exactly as given and reported
 * back by the matching getter.
 */
package com.yy.android.yyedu.data.push;

/**
 * 回帖/帖子推送的实体类
 * 
 */
public class PostTopic {
	private long msgId;
	private int op;
	private long fromUid;
	private String fromNick;
	private int fromRole;
	private int tid;
	private int pid;
	private String info;
	private long time;

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public int getOp() {
		return op;
	}

	public void setOp(int op) {
		this.op = op;
	}

	public long getFromUid() {
		return fromUid;
	}

	public void setFromUid(long fromUid) {
		this.fromUid = fromUid;
	}

	public String getFromNick() {
		return fromNick;
	}

	public void setFromNick(String fromNick) {
		this.fromNick = fromNick;
	}

	public int getFromRole() {
		return fromRole;
	}

	public void setFromRole(int fromRole) {
		this.fromRole = fromRole;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// Builds a bracketed one-line dump of all nine fields; string concatenation turns a null
		// fromNick or info into the text null, e.g. fromNick=null.
		return "PostTopic [msgId=" + msgId + ", op=" + op + ", fromUid=" + fromUid + ", fromNick=" + fromNick + ", fromRole="
				+ fromRole + ", tid=" + tid + ", pid=" + pid + ", info=" + info + ", time=" + time + "]";
	}

}
