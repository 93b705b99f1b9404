/*
 * Request to roll back to the previous state of a frame, keyed by frame ID, sequence, millisecond
 * time and uid. marshall writes those four fields in order after the base data. unmarshall reads
 * them back in the same order but tolerates a buffer that stops after the frame ID.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 回退到上一次数据请求Packet。
 * <p/>
 * 0x74D58 /n
 * <p/>
 * 478552
 *
 */
public class UndoReqPacket extends RequestPacketBase {

    public static final int URI = 0x74D58;

    /**
     * 当前帧ID
     */
    private String frameId;

    /**
     * 当前帧的序号
     */
    private int sequence;

    /**
     * 当前帧的生成毫秒时间。
     */
    private long msec;

    /**
     * 由服务器填。
     */
    private int uid;

    @Override
    public byte[] marshall() {
        // The field order here is frameId, sequence, msec, uid and must stay identical to the pops
        // in unmarshall.
        pushData();
        pushString(frameId, BitType.BIT_16);
        pushInt(sequence);
        pushLong(msec);
        pushInt(uid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        // frameId is popped without a guard, so a failure here propagates to the caller.
        frameId = popString(BitType.BIT_16, "UTF-8");
        // Each trailing field has its own try. If a pop throws, that field keeps its prior value
        // (0 on a new packet) and the next pop is still tried. For example, a buffer holding only
        // the frame ID yields sequence, msec and uid all 0.
        try {
            sequence = popInt();
        } catch (Exception ignored) {
        }
        try {
            msec = popLong();
        } catch (Exception ignored) {
        }
        try {
            uid = popInt();
        } catch (Exception ignored) {
        }
    }

    /**
     * Every instance gets this packet's URI, whether it is later filled by setters or by
     * unmarshall.
     */
    public UndoReqPacket() {
        setUri(URI);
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
        return "UndoReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
