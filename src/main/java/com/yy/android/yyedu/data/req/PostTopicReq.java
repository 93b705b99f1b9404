/*
 * Request carrying one reply: the author's uid, role, nick and portraitUrl, the pid, tid, cid and
 * fid values, a type, mentioned users, text, pictures and audio. The constructor sets all thirteen
 * fields and setters can change them later. getPost derives a Post from part of the request,
 * stamping it with the current time in seconds.
 */
package com.yy.android.yyedu.data.req;

import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.BbsUserInfo;
import com.yy.android.yyedu.data.PictureInfo;
import com.yy.android.yyedu.data.Post;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 回帖实体类
 * 
 */
public class PostTopicReq {
	private long uid; // 用户ID
	private int role; // 角色
	private long pid; // pid用于标识某一帖子
	private String nick; // 昵称
	private String portraitUrl; // 头像URL
	private int tid; // 话题ID
	private int cid; // 课程ID
	private int fid; // 论坛ID
	private int type; // 回帖类型
	private List<BbsUserInfo> atUid; // 被@到的用户信息
	private String content; // 内容
	private List<PictureInfo> picture; // 图片
	private AudioInfo audio; // 音频

	/**
	 * Several parameters share types (role, tid, cid, fid and type are all ints; nick and
	 * portraitUrl are both Strings), so a swapped argument compiles unnoticed; the Lists and audio
	 * are kept as the very references passed in.
	 */
	public PostTopicReq(long uid, int role, long pid, String nick, String portraitUrl, int tid, int cid, int fid, int type, List<BbsUserInfo> atUid, String content, List<PictureInfo> picture,
			AudioInfo audio) {
		super();
		this.uid = uid;
		this.role = role;
		this.pid = pid;
		this.nick = nick;
		this.portraitUrl = portraitUrl;
		this.tid = tid;
		this.cid = cid;
		this.fid = fid;
		this.type = type;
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

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "PostTopicReq [uid=" + uid + ", role=" + role + ", pid=" + pid + ", nick=" + nick + ", portraitUrl=" + portraitUrl + ", tid=" + tid + ", cid=" + cid + ", fid=" + fid + ", type=" + type + ", atUid=" + atUid
				+ ", content=" + content + ", picture=" + picture + ", audio=" + audio + "]";
	}

	/**
	 * 将请求转换成Post实体类，发送时间取当前秒数
	 */
	@JsonIgnore
	public Post getPost() {
		// @JsonIgnore keeps this getter out of Jackson's bean properties, so serializing the
		// request does not add a post field; each call builds a new Post and reads the clock
		// again.
		Post post = new Post();
		// The Post receives eight values: type, send time, uid, nick, portraitUrl, role, content
		// and audio.
		post.setType(type);
		// Long division truncates to whole seconds, e.g. 12,999 ms gives 12.
		post.setSendTime(System.currentTimeMillis() / 1000);
		post.setUid(uid);
		post.setNick(nick);
		post.setPortraitUrl(portraitUrl);
		post.setRole(role);
		post.setContent(content);
		post.setAudio(audio);
		return post;
	}

}
