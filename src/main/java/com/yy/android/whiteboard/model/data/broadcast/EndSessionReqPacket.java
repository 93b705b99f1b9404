/*
 * Request that ends a whiteboard session. The constructor stamps the URI and session header,
 * marshall adds a single reason byte after the header, and unmarshall reads that byte back from
 * the same place.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;

/**
 * 结束白板会话请求包
 */
public class EndSessionReqPacket extends RequestPacketBase {
    public static final int URI = 0x73C58;
    /**
     * 白板结束原因
     */
    private byte reason;

    public EndSessionReqPacket(String sessionId, int subchanenelId) {
        setUri(URI);
        setSubchannel_id(subchanenelId);
        setSession_id(sessionId);
    }


    @Override
    public byte[] marshall() {
        pushData();
        // reason stays at its default of 0 unless setReason is called before marshall.
        pushByte(reason);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        reason = popByte();
    }


    public byte getReason() {
        return reason;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "EndSessionReqPacket{" +
                "reason=" + reason +
                "}" + super.toString();
    }
}
