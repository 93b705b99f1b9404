package com.yy.android.yyedu.data;

/**
 * The id of a message-box message, as the read-state update sends it.
 */
public class MessageId {

	private long msgid;

	public MessageId(long msgid) {
		this.msgid = msgid;
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}
}
