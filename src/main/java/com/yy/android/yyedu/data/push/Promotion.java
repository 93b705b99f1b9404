/*
 * Serializable holder for a promotion push: a type code, title, redirect target, body text, share
 * image and share text, plus a time. Each field is set and read through paired accessors with no
 * checks, and toString renders them all.
 */
package com.yy.android.yyedu.data.push;

import java.io.Serializable;

/**
 * 推广推送的实体类
 * 
 */
public class Promotion implements Serializable {

	/**
	 * Int codes declared next to msgType; nothing in this class compares msgType with them, so
	 * setMsgType accepts any int.
	 */
	public final static int TYPE_URL = 0;
	public final static int TYPE_COURSE = 1;
	private int msgType;
	private String msgTitle;
	private String msgRedirect;
	private String msgContent;
	private String msgShareImg;
	private String msgShareContent;
	private long time;

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getMsgRedirect() {
		return msgRedirect;
	}

	public void setMsgRedirect(String msgRedirect) {
		this.msgRedirect = msgRedirect;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public String getMsgShareImg() {
		return msgShareImg;
	}

	public void setMsgShareImg(String msgShareImg) {
		this.msgShareImg = msgShareImg;
	}

	public String getMsgShareContent() {
		return msgShareContent;
	}

	public void setMsgShareContent(String msgShareContent) {
		this.msgShareContent = msgShareContent;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes while msgType and time are not; StringBuilder
		// appends a null String as the word null, so an unset title yields msgTitle='null'.
		final StringBuilder sb = new StringBuilder("Promotion{");
		sb.append("msgType=").append(msgType);
		sb.append(", msgTitle='").append(msgTitle).append('\'');
		sb.append(", msgRedirect='").append(msgRedirect).append('\'');
		sb.append(", msgContent='").append(msgContent).append('\'');
		sb.append(", msgShareImg='").append(msgShareImg).append('\'');
		sb.append(", msgShareContent='").append(msgShareContent).append('\'');
		sb.append(", time=").append(time);
		sb.append('}');
		return sb.toString();
	}
}
