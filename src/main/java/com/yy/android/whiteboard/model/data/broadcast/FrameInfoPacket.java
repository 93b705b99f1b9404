/*
 * Decodes the current page's drawing state. After the session header it reads a FrameInfo through
 * popMarshallable, then a clear flag, then msec. Callers get the result through the getters. There
 * is no marshall override here, so encoding is the inherited RequestPacketBase version.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;

/**
 * 当前页的绘画数据
 */
public class FrameInfoPacket extends RequestPacketBase {
    public static final int URI = 0x74858;
    /**
     * Frame信息
     */
    private FrameInfo frameInfo;
    /**
     * 是否发生了clear动作,1: 当前frame曾经被clear过
     */
    private int clearHappened;
    /**
     * 时间戳
     */
    private long msec;

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        frameInfo = (FrameInfo) popMarshallable(FrameInfo.class);
        // clearHappened is read as a four-byte int; per the field note, the value 1 means the
        // frame was cleared before.
        clearHappened = popInt();
        msec = popLong();
    }



    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    public void setFrameInfo(FrameInfo frameInfo) {
        this.frameInfo = frameInfo;
    }

    public int getClearHappened() {
        return clearHappened;
    }

    public void setClearHappened(int clearHappened) {
        this.clearHappened = clearHappened;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        return "FrameInfoPacket{" +
                "frameInfo=" + frameInfo +
                ", clearHappened=" + clearHappened +
                ", msec=" + msec +
                '}';
    }
}
