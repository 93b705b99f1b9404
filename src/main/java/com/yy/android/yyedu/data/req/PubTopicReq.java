/*
 * Request for publishing a new topic: the author's uid, role, nick and portraitUrl, the cid and
 * fid, homework and note references, mentioned users, text, pictures and audio. Callers fill
 * everything through the constructor and may adjust it with setters. getTopic turns the request
 * into a Topic stamped with the current time in seconds, and toString dumps every field.
 */
package com.yy.android.yyedu.data.req;

import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.BbsUserInfo;
import com.yy.android.yyedu.data.HomeworkRef;
import com.yy.android.yyedu.data.NoteRef;
import com.yy.android.yyedu.data.PictureInfo;
import com.yy.android.yyedu.data.Topic;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 发帖（提交主题）请求实体类
 */
public class PubTopicReq {
	private long uid; // 用户ID
	private int role; // 角色
	private String nick; // 昵称
	private String portraitUrl; // 头像URL
	private int cid; // 课程ID
	private int fid; // 论坛ID
	private HomeworkRef homeworkRef; // 作业引用
	private NoteRef noteRef; // 笔记引用
	private List<BbsUserInfo> atUid; // 被@到的用户信息
	private String content; // 文本内容
	private List<PictureInfo> picture; // 图片
	private AudioInfo audio; // 音频

	/**
	 * cid and fid are adjacent ints and nick and portraitUrl adjacent Strings, so swapping either
	 * pair compiles silently; the lists, references and audio are stored as the objects passed in.
	 */
	public PubTopicReq(long uid, int role, String nick, String portraitUrl, int cid, int fid, HomeworkRef homeworkRef, NoteRef noteRef, List<BbsUserInfo> atUid, String content, List<PictureInfo> picture,
			AudioInfo audio) {
		super();
		this.uid = uid;
		this.role = role;
		this.nick = nick;
		this.portraitUrl = portraitUrl;
		this.cid = cid;
		this.fid = fid;
		this.homeworkRef = homeworkRef;
		this.noteRef = noteRef;
		this.atUid = atUid;
		this.content = content;
		this.picture = picture;
		this.audio = audio;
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

	public List<BbsUserInfo> getAtUid() {
		return atUid;
	}

	public void setAtUid(List<BbsUserInfo> atUid) {
		this.atUid = atUid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	/**
	 * 将请求转换成Topic实体类，发布时间取当前秒数
	 */
	@JsonIgnore
	public Topic getTopic() {
		// @JsonIgnore keeps this getter out of Jackson's property scan, so serializing the request
		// emits no topic field; each call builds a fresh Topic and re-reads the clock.
		Topic topic = new Topic();
		// Seconds since the epoch by truncating long division, e.g. 5,500 ms becomes 5.
		topic.setPubTime(System.currentTimeMillis() / 1000);
		// All twelve request fields are copied onto the Topic, so a new field on the request needs
		// its own setter call here to reach the Topic.
		topic.setCid(cid);
		topic.setFid(fid);
		topic.setUid(uid);
		topic.setRole(role);
		topic.setNick(nick);
		topic.setPortraitUrl(portraitUrl);
		topic.setContent(content);
		topic.setHomeworkRef(homeworkRef);
		topic.setNoteRef(noteRef);
		topic.setPicture(picture);
		topic.setAudio(audio);
		topic.setAtUid(atUid);
		return topic;
	}

	@Override
	public String toString() {
		// Prints all twelve fields; nested objects and lists use their own toString, and null ones
		// print as null.
		return "PubTopicReq [uid=" + uid + ", role=" + role + ", nick=" + nick + ", portraitUrl=" + portraitUrl + ", cid=" + cid + ", fid=" + fid + ", homeworkRef=" + homeworkRef + ", noteRef=" + noteRef
				+ ", atUid=" + atUid + ", content=" + content + ", picture=" + picture + ", audio=" + audio + "]";
	}

}
