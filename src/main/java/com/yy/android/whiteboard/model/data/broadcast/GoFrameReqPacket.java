/*
 * Frame-switch request that is both encoded and decoded. marshall writes the session header and
 * then frameId, sequence and msec, and unmarshall reads them back in the same order. The
 * four-argument constructor fills everything except sequence, so sequence goes out as 0 unless
 * setSequence is called first.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.io.Serializable;

/**
 * 切换帧
 */
public class GoFrameReqPacket extends RequestPacketBase implements Serializable {

    public static final int URI = 0x74958;
    /**
     * 20: frame ID
     */
    private String frameId;

    /**
     * 4: frame内序号
     */
    private int sequence;

    /**
     * 8: 时间戳
     */
    private long msec;

    /**
     * Does not set the URI; of the two constructors, only the four-argument one stamps it.
     */
    public GoFrameReqPacket() {

    }

    public GoFrameReqPacket(String frameId, String session_id, int subchannel_id, long msec) {
        setUri(URI);
        setSession_id(session_id);
        setSubchannel_id(subchannel_id);
        this.frameId = frameId;
        this.msec = msec;
    }

    @Override
    public byte[] marshall() {
        // The base header must come first so the base unmarshall finds session_id and
        // subchannel_id at the start.
        super.pushData();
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
        return "GoFrameReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
