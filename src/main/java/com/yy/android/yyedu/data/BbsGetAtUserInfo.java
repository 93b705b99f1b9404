/*
 * Describes a forum user who can be mentioned. Identity rests on uid alone: equals and hashCode
 * compare only uid, so a hash set keeps one entry per user even when nick or the counts differ.
 * cloneBbsUserInfo turns it into a BbsUserInfo.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

public class BbsGetAtUserInfo implements Serializable {
	private long uid;
	private String nick;
	private String portraitUrl;
	private int postCnt;
	private int topicCnt;
	private int role;
	
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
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
	public int getPostCnt() {
		return postCnt;
	}
	public void setPostCnt(int postCnt) {
		this.postCnt = postCnt;
	}
	public int getTopicCnt() {
		return topicCnt;
	}
	public void setTopicCnt(int topicCnt) {
		this.topicCnt = topicCnt;
	}
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	/**
	 * Copies uid, nick, portraitUrl and role into a new BbsUserInfo. postCnt and topicCnt are not
	 * carried over.
	 */
	public BbsUserInfo cloneBbsUserInfo() {
		BbsUserInfo userInfo = new BbsUserInfo();
		userInfo.setUid(this.uid);
		userInfo.setNick(this.nick);
		userInfo.setPortraitUrl(this.portraitUrl);
		userInfo.setRole(this.role);
		return userInfo;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BbsGetAtUserInfo)) {
			return false;
		}
		BbsGetAtUserInfo info = (BbsGetAtUserInfo) obj;
		return this.uid == info.uid;
	}
	
	@Override
	public int hashCode() {
		// Folds the 64-bit uid into 32 bits by XORing its high and low halves, the same mix
		// Long.hashCode uses. Equal uids therefore give equal hashes; for example, uid 1 hashes to
		// 1.
		return (int) (uid ^ (uid >>> 32));
	}
	
	@Override
	public String toString() {
		return "BbsGetAtUserInfo [uid=" + uid + ", role=" + role + ", nick="
				+ nick + ", portraitUrl=" + portraitUrl + ", postCnt="
				+ postCnt + ", topicCnt=" + topicCnt + "]";
	}
}
