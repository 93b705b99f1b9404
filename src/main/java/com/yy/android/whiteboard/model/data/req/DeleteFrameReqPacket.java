/*
 * Request to delete one page, identified by frame ID and sequence, with a millisecond time taken
 * from WhiteboardConfig when the packet is built. The four-argument constructor fills URI,
 * subchannel and session through the base class setters. marshall and unmarshall then write and
 * read frameId, sequence and msec in that one order.
 */
package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 删除一页请求Packet。
 */
public class DeleteFrameReqPacket extends RequestPacketBase {

    public static final int URI = 0x78C58;

    private String frameId;

    private int sequence;

    /**
     * 终端生成的毫秒时间值
     */
    private long msec;

    /**
     * Leaves URI, subchannel, session and all fields unset; values then come only from unmarshall
     * or the setters.
     */
    public DeleteFrameReqPacket() {
    }

    /**
     * 构造该Packet。
     *
     * @param frameId
     * @param sequence
     * @param subchannelId
     * @param sessionId
     */
    public DeleteFrameReqPacket(String frameId, int sequence, int subchannelId, String sessionId) {
        // The URI and routing values are set on the base first. The fields below keep the caller's
        // values, except msec.
        setUri(URI);
        setSubchannel_id(subchannelId);
        setSession_id(sessionId);

        this.frameId = frameId;
        // Stamped from the clock at construction, since the caller passes no time.
        this.msec = WhiteboardConfig.getCurrentMsec();
        this.sequence = sequence;
    }

    @Override
    public byte[] marshall() {
        // The order frameId, sequence, msec here must mirror the pops in unmarshall.
        pushData();
        pushString(frameId, BitType.BIT_16);
        pushInt(sequence);
        pushLong(msec);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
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
        return "DeleteFrameReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
