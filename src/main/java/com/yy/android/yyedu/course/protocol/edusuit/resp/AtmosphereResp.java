/*
 * Response with no body of its own: unmarshall reads only the common header, so respCode and the
 * sequence ids are all it offers.
 */
package com.yy.android.yyedu.course.protocol.edusuit.resp;

import com.yy.android.yyedu.course.protocol.edusuit.base.ResponsePacketBase;

public class AtmosphereResp extends ResponsePacketBase {
	public static final int URI = 0x5B63;

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
	}

	@Override
	public String toString() {
		return "ClassroomBehaviorResp{" +
				"}"+super.toString();
	}
}
