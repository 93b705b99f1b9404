/*
 * Request pairing a uid with the list of MessageId entries whose state is to be set, both fixed at
 * construction and replaceable through setters.
 */
package com.yy.android.yyedu.data.req;

import com.yy.android.yyedu.data.MessageId;

import java.util.List;

/**
 * <p>
 * 设置消息状态的请求数据
 * </p>
 */
public class UpdateMsgStateReq {
	private long uid;
	private List<MessageId> msgids;

	public UpdateMsgStateReq(long uid, List<MessageId> msgids) {
		super();
		this.uid = uid;
		this.msgids = msgids;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public List<MessageId> getMsgids() {
		return msgids;
	}

	public void setMsgids(List<MessageId> msgids) {
		this.msgids = msgids;
	}
}
