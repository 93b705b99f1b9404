/*
 * Clear-whiteboard request that is both encoded and decoded. The no-arg constructor stamps the
 * URI. marshall writes the session header and then frameId, sequence and msec, and unmarshall
 * reads them back in the same order. A new field has to be added at the same position in both
 * methods.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 清理白板请求包
 */
public class ClearPaintReqPacket extends RequestPacketBase {
    public static final int URI = 0x75158;
    /**
     * 20字节 frame ID
     */
    private String frameId;
    /**
     * frame内序号
     */
    private int sequence;
    /**
     * 时间戳
     */
    private long msec;

    public ClearPaintReqPacket() {
        setUri(URI);
    }


    @Override
    public byte[] marshall() {
        // pushData is the inherited header writer. Calling it first keeps session_id and
        // subchannel_id ahead of the frame fields, which is where the base unmarshall pops them.
        pushData();
        pushString(frameId, BitType.BIT_16);
        pushInt(sequence);
        pushLong(msec);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        frameId = popString(BitType.BIT_16, "UTF-8");
        sequence = popInt();
        msec = popLong();
    }


    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        return "ClearPaintReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
