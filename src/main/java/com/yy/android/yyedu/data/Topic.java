/*
 * Serializable record for one forum post: ids, publish time, author id, role, nick and portrait,
 * text content, optional homework and note references, pictures, audio, int flags, mentioned
 * users, counters and teacher replies. setContent runs its input through Base64Utils.decodeBase64,
 * so the stored and returned content is the decoded form. Boolean helpers derive state from the
 * raw fields: isTop and isDegist test for the value 1, and the has methods test for null or, on
 * lists, also for empty.
 */
package com.yy.android.yyedu.data;

import com.yy.android.yyedu.util.Base64Utils;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {

	private static final long serialVersionUID = -8662181447064511102L;

	private int tid;
	private long pubTime;
	private int cid;
	private int fid;
	private long uid;
	private int role; // 0普通用户 1教师
	private String nick;
	private String portraitUrl;
	/**
	 * Holds the text after setContent has decoded it, not the encoded input.
	 */
	private String content;

	private HomeworkRef homeworkRef;
	private NoteRef noteRef;
	private List<PictureInfo> picture;
	private AudioInfo audio;

	/**
	 * These flags are ints; isTop() and isDegist() map only the value 1 to true, so 0 or any other
	 * number reads as false.
	 */
	private int isTop;// 0 非头帖1 头帖
	private int isReport;// 0未举报1已举报
	private int isDegist;// 0未加精 1已加精

	private List<BbsUserInfo> atUid; // @uid
	private int askCnt;// 用户的疑问
	private int postCnt;// 回复数
	private List<BbsUserInfo> teachs;
	private int encCnt;// 鼓励数
	/**
	 * hasEnc and hasAsk are exposed only as raw ints through their getters; no boolean helper
	 * interprets them.
	 */
	private int hasEnc; // 鼓励
	private int hasAsk; // 疑问

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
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

	/**
	 * Returns the already decoded text, so passing it back into setContent would decode it a
	 * second time.
	 */
	public String getContent() {
		return content;
	}

	/**
	 * Decoding happens on every set, so callers must pass encoded text; what happens with null or
	 * malformed input depends on Base64Utils.
	 */
	public void setContent(String content) {
		this.content = Base64Utils.decodeBase64(content);
	}

	public HomeworkRef getHomeworkRef() {
		return homeworkRef;
	}

	public void setHomeworkRef(HomeworkRef homeworkRef) {
		this.homeworkRef = homeworkRef;
	}

	public NoteRef getNoteRef() {
		return noteRef;
	}

	public void setNoteRef(NoteRef noteRef) {
		this.noteRef = noteRef;
	}

	public List<PictureInfo> getPicture() {
		return picture;
	}

	public void setPicture(List<PictureInfo> picture) {
		this.picture = picture;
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

	public int getIsDegist() {
		return isDegist;
	}

	public void setIsDegist(int isDegist) {
		this.isDegist = isDegist;
	}

	public List<BbsUserInfo> getAtUid() {
		return atUid;
	}

	public void setAtUid(List<BbsUserInfo> atUid) {
		this.atUid = atUid;
	}

	public int getAskCnt() {
		return askCnt;
	}

	public void setAskCnt(int askCnt) {
		this.askCnt = askCnt;
	}

	public int getEncCnt() {
		return encCnt;
	}

	public void setEncCnt(int encCnt) {
		this.encCnt = encCnt;
	}

	/**
	 * Differs from getIsTop, which returns the raw int: this returns true only when isTop equals
	 * 1, so 1 gives true and 2 gives false.
	 */
	public boolean isTop() {
		return isTop == 1;
	}

	public boolean isDegist() {
		return isDegist == 1;
	}

	/**
	 * Returns false for both a null list and an empty one, so callers need no separate null check.
	 */
	public boolean hasPicture() {
		return picture != null && !picture.isEmpty();
	}

	public boolean hasAudio() {
		return audio != null;
	}

	public boolean hasNoteRef() {
		return noteRef != null;
	}

	public boolean hasHomeworkRef() {
		return homeworkRef != null;
	}

	/**
	 * Teacher replies are judged from the teachs list alone: null or empty gives false, and one or
	 * more entries gives true.
	 */
	public boolean hasTeacherReply() {
		return teachs != null && !teachs.isEmpty();
	}

	public int getPostCnt() {
		return postCnt;
	}

	public void setPostCnt(int postCnt) {
		this.postCnt = postCnt;
	}

	public List<BbsUserInfo> getTeachs() {
		return teachs;
	}

	public void setTeachs(List<BbsUserInfo> teachs) {
		this.teachs = teachs;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public long getPubTime() {
		return pubTime;
	}

	public void setPubTime(long pubTime) {
		this.pubTime = pubTime;
	}

	public int getHasEnc() {
		return hasEnc;
	}

	public void setHasEnc(int hasEnc) {
		this.hasEnc = hasEnc;
	}

	public int getHasAsk() {
		return hasAsk;
	}

	public void setHasAsk(int hasAsk) {
		this.hasAsk = hasAsk;
	}

	/**
	 * content is printed in its decoded form, and nested references and lists use their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "Topic [tid=" + tid + ", pubTime=" + pubTime + ", cid=" + cid
				+ ", fid=" + fid + ", uid=" + uid + ", role=" + role
				+ ", nick=" + nick + ", portraitUrl=" + portraitUrl
				+ ", content=" + content + ", homeworkRef=" + homeworkRef
				+ ", noteRef=" + noteRef + ", picture=" + picture + ", audio="
				+ audio + ", isTop=" + isTop + ", isReport=" + isReport
				+ ", isDegist=" + isDegist + ", atUid=" + atUid + ", askCnt="
				+ askCnt + ", postCnt=" + postCnt + ", teachs=" + teachs
				+ ", encCnt=" + encCnt + ", hasEnc=" + hasEnc + ", hasAsk="
				+ hasAsk + "]";
	}

}
