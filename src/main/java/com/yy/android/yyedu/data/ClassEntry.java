/*
 * Plain holder for a live-class entry: the before and after counts plus an int expired flag, each
 * 0 until set.
 */
package com.yy.android.yyedu.data;

/**
 * 直播入口信息
 *
 */
public class ClassEntry {
	private int before; // 该场直播为进入直播室前的几场
	private int after; // 该场直播为进入直播室后的几场
	/**
	 * Held as an int and accepted as given; nothing here limits it to 0 or 1.
	 */
	private int expired; //  是否过期
	
	public int getAfter() {
		return after;
	}
	public void setAfter(int after) {
		this.after = after;
	}
	public int getBefore() {
		return before;
	}
	public void setBefore(int before) {
		this.before = before;
	}
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("ClassEntry{");
		sb.append("before=").append(before);
		sb.append(", after=").append(after);
		sb.append(", expired=").append(expired);
		sb.append('}');
		return sb.toString();
	}
	
	public int getExpired() {
		return expired;
	}
	public void setExpired(int expired) {
		this.expired = expired;
	}
	
}
