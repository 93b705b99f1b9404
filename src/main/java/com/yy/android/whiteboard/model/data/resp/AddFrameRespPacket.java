/*
 * Decodes the response to adding a frame: after the base part is read, a single UTF-8 string gives
 * the frame ID.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.io.Serializable;

public class AddFrameRespPacket extends ResponsePacketBase implements Serializable {

    public static final int URI = 0x75458;

    private String frameId;

    public AddFrameRespPacket() {
        super();
    }

    public void unmarshall(byte[] buf) {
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
        // The base class's text is appended after this packet's closing brace.
        return "AddFrameRespPacket{" +
                "frameId='" + frameId + '\'' + '}' + super.toString();
    }

}
