/*
 * Shared reply header. After ProtoPacket's own unmarshall it pops a short response code and then
 * the session ID, so a subclass that calls super.unmarshall reads its own fields after these two.
 */
package com.yy.android.whiteboard.model.data.base;

import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

public class ResponsePacketBase extends ProtoPacket {


    // 服务ID
    protected static final int SERVICE_SVID = 88;

    private short respCode;
    /**
     * 20: session_id
     */
    private String sessionId;

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // respCode comes before sessionId here, whereas request packets put the session ID first.
        respCode = popShort();
        sessionId = popString(BitType.BIT_16, "UTF-8");
    }

    public short getRespCode() {
        return respCode;
    }

    public void setRespCode(short respCode) {
        this.respCode = respCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "ResponsePacketBase{" +
                "respCode=" + respCode +
                ", sessionId='" + sessionId + '\'' +
                "}" + super.toString();
    }
}
