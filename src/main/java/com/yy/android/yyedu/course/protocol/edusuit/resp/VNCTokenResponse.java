/*
 * Parses the reply that carries the desktop-share token. Only the token has a getter; uid and opId
 * appear just in toString.
 */
package com.yy.android.yyedu.course.protocol.edusuit.resp;

import com.yy.android.yyedu.course.protocol.edusuit.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * VNC服务器token回执: the uid and operation of the request, then the token for the desktop
 * share.
 */
public class VNCTokenResponse extends ResponsePacketBase {
	public static final int URI = 0x3A63; // 14947

	private int uid;
	private short opId;
	private String token;

	@Override
	public void unmarshall(byte[] data) {
		// The base header is read first so the pops below start at the body; their order (int,
		// then short, then a UTF-8 string read with BitType.BIT_16) must match the byte layout of
		// the reply.
		super.unmarshall(data);
		uid = popInt();
		opId = popShort();
		token = popString(BitType.BIT_16, "UTF-8");
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "VNCTokenResponse{" +
				"uid=" + uid +
				", opId=" + opId +
				", token='" + token + '\'' +
				'}' + super.toString();
	}
}
