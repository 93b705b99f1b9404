/*
 * Builds the request to restore a whiteboard by session ID. The constructor sets URI and sub-ID on
 * the base and stamps the current millisecond time. marshall writes that time first, then the
 * session ID.
 */
package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.base.SimpleRequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 恢复白板信息Packet。
 * <p/>
 * 0x78A58 /n
 * <p/>
 * 494168
 *
 */
public class RestoreTopicSessionReqPacket extends SimpleRequestPacketBase {

    public static final int URI = 0x78A58;

    /**
     * 终端生成毫秒时间
     */
    private long msec;

    /**
     * 白版号
     */
    private String sessionId;

    /**
     * 构造该Packet。
     *
     * @param subSid
     * @param sessionId
     */
    public RestoreTopicSessionReqPacket(int subSid, String sessionId) {
        super();
        setUri(URI);
        setSubSid(subSid);
        // The time is read once here, so resending the same object repeats the same msec.
        msec = WhiteboardConfig.getCurrentMsec();
        setSessionId(sessionId);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public byte[] marshall() {
        pushData();
        // msec precedes sessionId in the body.
        pushLong(msec);
        pushString(sessionId, BitType.BIT_16);
        return super.marshall();
    }

}
