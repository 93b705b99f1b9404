/*
 * Notice that names a stroke by paintId together with frameId, msec and uid, and it is both
 * encoded and decoded here. marshall writes the session header and then frameId, msec, uid and
 * paintId, and unmarshall reads them back in that order.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 撤销通知请求包
 */
public class RedoNoticePacket extends RequestPacketBase {
    public static final int URI = 0x78758;
    /**
     * 20字节frame id
     */
    private String frameId;
    /**
     * Written as a long and then an int, placed between the two BIT_16 strings.
     */
    private long msec;
    private int uid;
    /**
     * 笔迹ID
     */
    private String paintId;

    public RedoNoticePacket() {
        setUri(URI);
    }

    @Override
    public byte[] marshall() {
        // The header goes first so the base unmarshall finds session_id and subchannel_id before
        // frameId.
        pushData();
        pushString(frameId, BitType.BIT_16);
        pushLong(msec);
        pushInt(uid);
        pushString(paintId, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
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
        return "RedoNoticePacket{" +
                "frameId='" + frameId + '\'' +
                ", msec=" + msec +
                ", uid=" + uid +
                ", paintId='" + paintId + '\'' +
                '}';
    }
}
