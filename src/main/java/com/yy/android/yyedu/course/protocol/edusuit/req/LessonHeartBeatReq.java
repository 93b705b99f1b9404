/*
 * Builds a per-subchannel heartbeat request carrying an app id: the constructor sets the header
 * fields and sequence numbers, and marshall writes the base data and then the app id.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

/**
 * Unicast Channel Heart-Beat Packet
 */
public class LessonHeartBeatReq extends RequestPacketBase {
	public static final int URI = 0x0C63; // 3171

	/**
	 * Shared by every instance of this class; each constructor call takes the current value and
	 * then increments it, starting at 0.
	 */
	private static int localSeqId = 0;
	private int appid;

	// 实现统一组件业务心跳的协议.
	public LessonHeartBeatReq(int appid, int subchannelId, short serverId) {
		this.appid = appid;
		super.setSubchannelId(subchannelId);
		super.setServerId(serverId);
		super.setUri(URI);
		SessionCache.instance();
		super.setGlobalSeqId(SessionCache.getGlobalSeqId(true));
		super.setLocalSeqId(localSeqId++);
	}

	@Override
	public byte[] marshall() {
        super.putBaseData();
		pushInt(appid);
		return super.marshall();
	}

    @Override
    public String toString() {
        return "LessonHeartBeatReq{" + "appid=" + appid +
                '}';
    }
}
