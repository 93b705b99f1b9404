package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 获取帧信息请求Packet; the reply is GetFrameInfoRespPacket (0x77758).
 * <p/>
 * 0x77658 /n
 * <p/>
 * 489048
 */
public class GetFrameInfoReqPacket extends RequestPacketBase {
    public static final int URI = 0x77658;

    private String frameId;

    public GetFrameInfoReqPacket(String frameId, String sessionId, int subchannelId) {
        setUri(URI);
        setSession_id(sessionId);
        setSubchannel_id(subchannelId);
        this.frameId = frameId;
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushString(frameId, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public String toString() {
        return "GetFrameInfoReqPacket{" + "frameId='" + frameId + '\'' + '}';
    }
}
