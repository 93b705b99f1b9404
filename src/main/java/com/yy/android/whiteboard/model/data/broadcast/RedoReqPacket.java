/*
 * Request that names a frame position by frameId, sequence, msec and uid. marshall writes all four
 * after the session header. unmarshall requires only frameId and reads the other three one at a
 * time, so it accepts packets that end early.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 撤销请求包
 */
public class RedoReqPacket extends RequestPacketBase {
    public static final int URI = 0x74F58;
    /**
     * 20字节 frame ID
     */
    private String frameId;
    /**
     * frame内序号
     */
    private int sequence;
    /**
     * 8字节
     */
    private long msec;
    /**
     * 4字节
     */
    private int uid;

    public RedoReqPacket() {
        setUri(URI);
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushString(frameId, BitType.BIT_16);
        pushInt(sequence);
        pushLong(msec);
        // uid is the last field on the wire, so it is the first value unmarshall goes without when
        // a sender's packet stops short.
        pushInt(uid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        frameId = popString(BitType.BIT_16, "UTF-8");
        // 后续字段可能缺失，解包失败时忽略
        try {
            // Each trailing field has its own try block, so a failure on sequence still lets msec
            // and uid be attempted. A field whose read fails keeps its previous value, which is 0
            // on a freshly constructed packet.
            sequence = popInt();
        } catch (Exception e) {
        }
        try {
            msec = popLong();
        } catch (Exception e) {

        }
        try {
            uid = popInt();
        } catch (Exception e) {

        }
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }



    @Override
    public String toString() {
        return "RedoReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
