/*
 * Request with no body: only the common header is sent, so a marshalled packet carries 18 header
 * bytes, with subchannel, server id and URI set in the constructor.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

public class ClassroomBehaviorUserListReq extends RequestPacketBase {
	public static final int URI = 0x4863;

	public ClassroomBehaviorUserListReq(int subchannelId,short sid){
		super();
		super.setSubchannelId(subchannelId);
		super.setServerId(sid);
		super.setUri(URI);
	}

	@Override
	public byte[] marshall() {
		super.putBaseData();
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
	}

	@Override
	public String toString() {
		return "ClassroomBehaviorUserListReq{" +
				"}"+super.toString();
	}
}
