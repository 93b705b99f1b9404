/*
 * Inbound packet carrying a base download URL, a frame ID, a user ID and a millisecond time. It
 * only decodes: unmarshall reads the base part and then those four fields in a fixed order.
 * toString appends the base class's text after its own fields.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * PPT信息到达请求Packet。
 * <p/>
 * 0x74758 /n
 * <p/>
 * 477016
 *
 */
public class WhiteboardInfoPacket extends RequestPacketBase {

    /**
     * 图片下载地址
     */
    private String baseDownloadUrl;
    /**
     * 帧ID
     */
    private String frameId;

    /**
     * id
     */
    private int userId;

    /**
     * 帧生成毫秒时间。
     */
    private long msec;

    public static final int URI = 0x74758;

    @SuppressWarnings("unchecked")
    @Override
    public void unmarshall(byte[] buf) {
        // The pop order baseDownloadUrl, frameId, userId, msec is the wire layout. Both strings
        // are UTF-8, and reordering these lines would misread every later field.
        super.unmarshall(buf);
        baseDownloadUrl = popString(BitType.BIT_16, "UTF-8");
        frameId = popString(BitType.BIT_16, "UTF-8");
        userId = popInt();
        msec = popLong();
    }

    /**
     * Sets no fields; all values come from unmarshall or the setters.
     */
    public WhiteboardInfoPacket() {
    }

    public String getBaseDownloadUrl() {
        return baseDownloadUrl;
    }

    public void setBaseDownloadUrl(String baseDownloadUrl) {
        this.baseDownloadUrl = baseDownloadUrl;
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        // super.toString() is concatenated after the closing brace, so the base fields print after
        // this packet's own.
        return "WhiteboardInfoPacket{" +
                "baseDownloadUrl='" + baseDownloadUrl + '\'' +
                ", frameId='" + frameId + '\'' +
                ", userId=" + userId +
                ", msec=" + msec +
                "}" + super.toString();
    }
}
