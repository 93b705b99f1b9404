/*
 * Holds one topic's fields in flat form, together with a list of posts and thread-level counters
 * and flags. getTopic gathers the topic fields into a new Topic. It leaves out rc, hasEnc, hasAsk,
 * post and totalCnt, so callers read the posts separately through getPost. Apart from getTopic,
 * every method is a direct getter or setter with no checks.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.BbsUserInfo;
import com.yy.android.yyedu.data.HomeworkRef;
import com.yy.android.yyedu.data.NoteRef;
import com.yy.android.yyedu.data.PictureInfo;
import com.yy.android.yyedu.data.Post;
import com.yy.android.yyedu.data.Topic;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class GetPostListRes {
	// 错误码
	private int rc;

	// 分类id
	private int cid;
	
	// 论坛id
	private int fid;
	
	// 主题id
	private int tid;
	
	// 发布者id(UID)
	private long uid;

	private String nick;
	private String portraitUrl;
	// 角色
	private int role;
	/**
	 * Body text. This field and the attachment fields below pass into getTopic as the same
	 * references held here.
	 */
	private String content;
	private HomeworkRef homeworkRef;
	private NoteRef noteRef;
	private List<PictureInfo> picture;
	private AudioInfo audio;
	/**
	 * Holds BbsUserInfo objects, not bare ids.
	 */
	private List<BbsUserInfo> atUid;
	// 是否有加精回帖
	private int hasEnc;
	// 是否有提问
	private int hasAsk;
	/**
	 * Not passed to getTopic. postCnt is copied there as a separate number, so it and this list's
	 * size need not match.
	 */
	private List<Post> post;
	// 该贴总提问次数
	private int askCnt;
	
	//该贴总加精次数
	private int encCnt;
	
	// 该贴总回复次数
	private int postCnt;
	
	//发布时间
	private long pubTime;
	
	//返回的数据总条数
	private int totalCnt;
	
	//是否加精
	private int isDegist;
	
	//是否已被举报
	private int isReport;
	
	//是否已置顶
	private int isTop;
	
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

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public List<Post> getPost() {
		return post;
	}

	public void setPost(List<Post> post) {
		this.post = post;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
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

	public int getPostCnt() {
		return postCnt;
	}

	public void setPostCnt(int postCnt) {
		this.postCnt = postCnt;
	}

	public long getPubTime() {
		return pubTime;
	}

	public void setPubTime(long pubTime) {
		this.pubTime = pubTime;
	}
	
	public int getIsDegist() {
		return isDegist;
	}

	public void setIsDegist(int isDegist) {
		this.isDegist = isDegist;
	}

	public int getIsReport() {
		return isReport;
	}

	public void setIsReport(int isReport) {
		this.isReport = isReport;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	@JsonIgnore
	public Topic getTopic() {
		Topic topic = new Topic();
		topic.setTid(tid);
		topic.setPubTime(pubTime);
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
		// isReport, isDegist and isTop are copied, but hasEnc and hasAsk are not set on the Topic
		// here.
		topic.setIsReport(isReport);
		topic.setIsDegist(isDegist);
		topic.setIsTop(isTop);
		topic.setAtUid(atUid);
		// askCnt, postCnt and encCnt are copied as plain values; totalCnt is not.
		topic.setAskCnt(askCnt);
		topic.setPostCnt(postCnt);
		topic.setEncCnt(encCnt);
		return topic;
	}
	
	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	/**
	 * Lists every field, including totalCnt and the whole post list, so one log line can grow with
	 * the number of posts.
	 */
	@Override
	public String toString() {
		return "GetPostListRes [rc=" + rc + ", cid=" + cid + ", fid=" + fid
				+ ", tid=" + tid + ", uid=" + uid + ", nick=" + nick
				+ ", portraitUrl=" + portraitUrl + ", role=" + role
				+ ", content=" + content + ", homeworkRef=" + homeworkRef
				+ ", noteRef=" + noteRef + ", picture=" + picture + ", audio="
				+ audio + ", atUid=" + atUid + ", hasEnc=" + hasEnc
				+ ", hasAsk=" + hasAsk + ", post=" + post + ", askCnt="
				+ askCnt + ", encCnt=" + encCnt + ", postCnt=" + postCnt
				+ ", pubTime=" + pubTime + ", totalCnt=" + totalCnt
				+ ", isDegist=" + isDegist + ", isReport=" + isReport
				+ ", isTop=" + isTop + "]";
	}
	
}
