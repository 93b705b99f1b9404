/*
 * Minimal request header that carries a subchannel ID as a single int and no session ID. pushData
 * writes it and unmarshall reads it back after ProtoPacket's unmarshall.
 */
package com.yy.android.whiteboard.model.data.base;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * Service svid是88
 */
public class SimpleRequestPacketBase extends ProtoPacket {
    public static final int SERVICE_SVID = 88;
    private int subSid;

    /**
     * A subclass must call this before pushing its own fields so the layout mirrors the read order
     * in unmarshall.
     */
    public void pushData() {
        pushInt(subSid);
    }

    @Override
    public byte[] marshall() {
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data){
        super.unmarshall(data);
        subSid = popInt();
    }

    public int getSubSid() {
        return subSid;
    }

    public void setSubSid(int subSid) {
        this.subSid = subSid;
    }

    @Override
    public String toString() {
        return "BaseRequest{" +
                "subSid=" + subSid +
                '}';
    }
}
