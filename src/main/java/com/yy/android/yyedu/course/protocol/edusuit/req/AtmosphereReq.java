package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

/**
 * 气氛请求: sends symbolCount of the symbol symbolId (1 is the balloon). The reply is
 * AtmosphereResp (0x5B63).
 */
public class AtmosphereReq extends RequestPacketBase {
	public static final int URI = 0x5A63;

	public short symbolId;
	public int symbolCount;

	public AtmosphereReq(int subchannelId, short serverId) {
		super();
		super.setSubchannelId(subchannelId);
		super.setServerId(serverId);
		super.setUri(URI);
	}

	/**
	 * Body order is the short symbolId then the int symbolCount, as in AtmosphereIndex.
	 */
	@Override
	public byte[] marshall() {
		super.putBaseData();
		pushShort(symbolId);
		pushInt(symbolCount);
		return super.marshall();
	}

	@Override
	public String toString() {
		return "AtmosphereReq{" +
				"symbolId=" + symbolId +
				", symbolCount=" + symbolCount +
				'}' + super.toString();
	}
}
