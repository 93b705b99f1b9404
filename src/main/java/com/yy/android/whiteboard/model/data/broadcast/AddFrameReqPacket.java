/*
 * Request that adds a frame to a whiteboard session. The four-argument constructor fills the URI,
 * session, subchannel, frame ID and opaque string. marshall writes the base header followed by
 * frameId and frameOpaque, and unmarshall reads the same fields back in that order, so the two
 * methods must change together.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 新增Frame请求包
 */
public class AddFrameReqPacket extends RequestPacketBase {
    public static final int URI = 0x75358;
    /**
     * 20字节 frame ID
     */
    private String frameId;
    /**
     * 1-255字节
     */
    private String frameOpaque;

    public AddFrameReqPacket() {
    }

    public AddFrameReqPacket(String session_id, int subchannel_id, String frameId, String frameOpaque) {
        setUri(URI);
        setSession_id(session_id);
        setSubchannel_id(subchannel_id);
        setFrameId(frameId);
        setFrameOpaque(frameOpaque);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        frameId = popString(BitType.BIT_16, "UTF-8");
        frameOpaque = popString(BitType.BIT_16, "UTF-8");
    }

    @Override
    public byte[] marshall() {
        // super.pushData writes session_id and subchannel_id first. frameId and frameOpaque
        // follow, each with BIT_16 width, and then the base marshall produces the bytes.
        super.pushData();
        pushString(frameId, BitType.BIT_16);
        pushString(frameOpaque, BitType.BIT_16);
        return super.marshall();
    }


    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public String getFrameOpaque() {
        return frameOpaque;
    }

    public void setFrameOpaque(String frameOpaque) {
        this.frameOpaque = frameOpaque;
    }

    @Override
    public String toString() {
        return "AddFrameReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", frameOpaque='" + frameOpaque + '\'' +
                '}';
    }
}
