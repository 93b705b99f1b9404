/*
 * Carries the undo notice that the server broadcasts to every terminal: a frame ID, its
 * millisecond time, a uid and the paint ID the undo applies to. The constructor stamps the URI.
 * marshall writes the four fields after the base data, and unmarshall reads them back in the same
 * order after the base part.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 广播协议，主ppt回退上一笔，服务器收到指令后通知所有的终端。
 * <p/>
 * 0x78658 /n
 * <p/>
 * 493144
 *
 */
public class UndoNoticePacket extends RequestPacketBase {

    public static final int URI = 0x78658;


    /**
     * 画笔对应的帧ID。
     */
    private String frameId;

    /**
     * 帧生成毫秒时间。
     */
    private long msec;

    /**
     * 没用。
     */
    private int uid;

    /**
     * 操作对应的画笔ID。
     */
    private String paintId;


    public UndoNoticePacket() {
        setUri(URI);
    }


    @Override
    public byte[] marshall() {
        // pushData runs before any field is pushed. super.marshall is called last and its result
        // is returned, so every push must come before it.
        pushData();
        // The push order is frameId, msec, uid, paintId and must match the pop order in
        // unmarshall; moving one field shifts every field after it.
        pushString(frameId, BitType.BIT_16);
        pushLong(msec);
        pushInt(uid);
        pushString(paintId, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buf) {
        // The base part is read first. The four pops then take the fields in marshall's order, and
        // both strings are decoded as UTF-8.
        super.unmarshall(buf);
        frameId = popString(BitType.BIT_16, "UTF-8");
        msec = popLong();
        uid = popInt();
        paintId = popString(BitType.BIT_16, "UTF-8");
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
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

    public String getPaintId() {
        return paintId;
    }

    public void setPaintId(String paintId) {
        this.paintId = paintId;
    }

    @Override
    public String toString() {
        return "UndoNoticePacket{" +
                "frameId='" + frameId + '\'' +
                ", msec=" + msec +
                ", uid=" + uid +
                ", paintId='" + paintId + '\'' +
                '}';
    }
}
