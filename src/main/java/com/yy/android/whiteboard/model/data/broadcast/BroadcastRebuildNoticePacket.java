/*
 * Rebuild notice decoded from bytes. After the session header it reads a FrameInfo, a clear flag,
 * a sequence and msec, in that fixed order.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;

/**
 * @fileName BroadcastRebuildNoticePacket
 * @description 重建白板通知
 */
public class BroadcastRebuildNoticePacket extends RequestPacketBase {

    public static final int URI = 0x77558;

    public FrameInfo frameInfo;
    public short clear_happened;
    public int sequence;
    public long msec;

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.frameInfo= (FrameInfo) popMarshallable(FrameInfo.class);
        // clear_happened is read as a short, so the width must stay in step with what the sender
        // writes; otherwise sequence and msec land on the wrong bytes.
        this.clear_happened=popShort();
        this.sequence=popInt();
        this.msec=popLong();
    }

    @Override
    public String toString() {
        return "BroadcastRebuildNoticePacket{" +
                "frameInfo=" + frameInfo +
                ", clear_happened=" + clear_happened +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
