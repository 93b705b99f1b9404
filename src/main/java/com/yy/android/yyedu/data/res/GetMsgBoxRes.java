/*
 * Wraps a list of message boxes with a total count and a result code; the setters store whatever
 * they are given, including null.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.MessageBox;

import java.util.List;

public class GetMsgBoxRes {
	private List<MessageBox> messages;
	private int totalCnt;
	private int rc;

	public List<MessageBox> getMessages() {
		return messages;
	}

	public void setMessages(List<MessageBox> messages) {
		this.messages = messages;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	/**
	 * A null message list prints as null rather than throwing.
	 */
	@Override
	public String toString() {
		return "GetMsgBoxRes [rc=" + rc + ", messages=" + messages
				+ ", totalCnt=" + totalCnt + "]";
	}

}
