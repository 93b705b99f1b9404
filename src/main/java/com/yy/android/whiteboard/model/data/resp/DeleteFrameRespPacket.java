/*
 * Decodes the reply to a frame deletion: the base part is read, then a single UTF-8 frame ID.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.io.Serializable;

/**
 * 删除帧回应Packet。
 */
public class DeleteFrameRespPacket extends ResponsePacketBase implements Serializable {

    public static final int URI = 0x78D58;

    private String frameId;

    public DeleteFrameRespPacket() {
        super();
    }

    @Override
    public void unmarshall(byte[] buf) {
        // The frame ID is the only value this method pops after the base part.
        super.unmarshall(buf);
        frameId = popString(BitType.BIT_16, "UTF-8");
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    @Override
    public String toString() {
        // The base class's text follows this packet's closing brace.
        return "DeleteFrameRespPacket{" +
                "frameId='" + frameId + '\'' +
                '}' + super.toString();
    }
}
