/*
 * Holds one post: ids, type, send time, the author's nick and portrait URL, role, text content, an
 * AudioInfo, the isTop and isReport ints, a list of BbsUserInfo entries under atUid, and the ints
 * postEnc, postCnt and hasEnc. Every setter stores its value as given except setContent, which
 * stores the result of Base64Utils.decodeBase64. getContent therefore returns decoded text rather
 * than what was passed in. toString lists the fields but leaves out hasEnc.
 */
package com.yy.android.yyedu.data;

import com.yy.android.yyedu.util.Base64Utils;

import java.util.List;

public class Post {

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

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

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public String getContent() {
		return content;
	}

	/**
	 * The argument goes through Base64Utils.decodeBase64 before it is kept, so callers must hand
	 * in the encoded form. Passing getContent's result back in would decode it a second time.
	 */
	public void setContent(String content) {
		this.content = Base64Utils.decodeBase64(content);
	}

	public AudioInfo getAudio() {
		return audio;
	}

	public void setAudio(AudioInfo audio) {
		this.audio = audio;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getIsReport() {
		return isReport;
	}

	public void setIsReport(int isReport) {
		this.isReport = isReport;
	}

	public List<BbsUserInfo> getAtUid() {
		return atUid;
	}

	/**
	 * atUid holds BbsUserInfo objects rather than bare ids. The stored list is the same reference
	 * the caller passed in.
	 */
	public void setAtUid(List<BbsUserInfo> atUid) {
		this.atUid = atUid;
	}

	public int getPostEnc() {
		return postEnc;
	}

	public void setPostEnc(int postEnc) {
		this.postEnc = postEnc;
	}

	public int getPostCnt() {
		return postCnt;
	}

	public void setPostCnt(int postCnt) {
		this.postCnt = postCnt;
	}

	public int getHasEnc() {
		return hasEnc;
	}

	public void setHasEnc(int hasEnc) {
		this.hasEnc = hasEnc;
	}

	private int pid;
	private int type;
	private long sendTime;
	private long uid;
	private String nick;
	private String portraitUrl;
	private int role;
	private String content;
	private AudioInfo audio;
	private int isTop;
	private int isReport;
	private List<BbsUserInfo> atUid;
	private int postEnc;
	private int postCnt;
	private int hasEnc;

	@Override
	public String toString() {
		// content here is the decoded text kept by setContent. hasEnc is not printed, so its value
		// has to be read through getHasEnc.
		return "Post [pid=" + pid + ", type=" + type + ", sendTime="
				+ sendTime + ", uid=" + uid + ", nick=" + nick
				+ ", portraitUrl=" + portraitUrl + ", role=" + role
				+ ", content=" + content + ", audio=" + audio + ", isTop="
				+ isTop + ", isReport=" + isReport + ", atUid=" + atUid
				+ ", postEnc=" + postEnc + ", postCnt=" + postCnt + "]";
	}

}
