/*
 * Holds a server time value and a list of integer codes in needUpdateList. It is not Serializable,
 * and both fields are stored and returned unchanged.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class ProtoPolling {

	private long serverTime;
	private List<Integer> needUpdateList;

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public List<Integer> getNeedUpdateList() {
		return needUpdateList;
	}

	public void setNeedUpdateList(List<Integer> needUpdateList) {
		this.needUpdateList = needUpdateList;
	}

	@Override
	public String toString() {
		return "ProtoPolling [serverTime=" + serverTime + ", needUpdateList="
				+ needUpdateList + "]";
	}

}
