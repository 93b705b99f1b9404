/*
 * Mutable request made of ten fields: the acting user's uid, role, nick and portraitUrl, the int
 * values act, cid, tid and pid, and the longs authuid and acttime. The constructor fills every
 * field at once, setters can change each one later, and nothing is validated.
 */
package com.yy.android.yyedu.data.req;

/**
 * 设置回帖实体类
 * 
 */
public class ModifyBbsItemReq {
	private long uid;
	private int role;
	private int act;
	private int cid;
	private int tid;
	private int pid;
	private String nick;
	private String portraitUrl;
	private long authuid;
	private long acttime;

	/**
	 * Five int parameters sit in a row (role, act, cid, tid, pid), so swapping any two still
	 * compiles and silently stores the wrong values; keep the call sites in this exact order.
	 */
	public ModifyBbsItemReq(long uid, int role, int act, int cid, int tid, int pid, String nick, String portraitUrl, long authuid, long acttime) {
		super();
		this.uid = uid;
		this.role = role;
		this.act = act;
		this.cid = cid;
		this.tid = tid;
		this.pid = pid;
		this.nick = nick;
		this.portraitUrl = portraitUrl;
		this.authuid = authuid;
		this.acttime = acttime;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public int getAct() {
		return act;
	}

	public void setAct(int act) {
		this.act = act;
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

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public long getAuthuid() {
		return authuid;
	}

	public void setAuthuid(long authuid) {
		this.authuid = authuid;
	}

	public long getActtime() {
		return acttime;
	}

	public void setActtime(long acttime) {
		this.acttime = acttime;
	}

	@Override
	public String toString() {
		// Dumps all ten fields in constructor order; null Strings print as null.
		return "ModifyBbsItemReq [uid=" + uid + ", role=" + role + ", act=" + act + ", cid=" + cid + ", tid=" + tid + ", pid=" + pid + ", nick=" + nick + ", portraitUrl=" + portraitUrl + ", authuid=" + authuid + ", acttime=" + acttime + "]";
	}

}
