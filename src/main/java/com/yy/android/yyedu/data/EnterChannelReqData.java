/*
 * Plain request payload of four long ids, sid, ssid, uid and tuid, each 0 until its setter runs.
 */
package com.yy.android.yyedu.data;

/**
 * 进入频道的请求数据
 *
 */
public class EnterChannelReqData {
	private long sid;
	private long ssid;
	private long uid;
	private long tuid;

	public long getSid() {
		return sid;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public long getSsid() {
		return ssid;
	}

	public void setSsid(long ssid) {
		this.ssid = ssid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getTuid() {
		return tuid;
	}

	public void setTuid(long tuid) {
		this.tuid = tuid;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PrivilegeReqData{");
		sb.append("sid=").append(sid);
		sb.append(", ssid=").append(ssid);
		sb.append(", uid=").append(uid);
		sb.append(", tuid=").append(tuid);
		sb.append('}');
		return sb.toString();
	}
}
