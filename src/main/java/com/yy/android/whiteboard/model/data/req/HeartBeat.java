/*
 * Builds the periodic heartbeat request. It reports the current session and frame along with a
 * terminal type, an app name and a protocol version string. The constructor sets the sub-ID and
 * URI on the base, and marshall writes five values in a fixed order after the base data.
 */
package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.data.base.SimpleRequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 心跳请求Packet。
 * <p/>
 * 0x74658 /n
 * <p/>
 * 476760
 *
 */
public class HeartBeat extends SimpleRequestPacketBase {
    public static final int URI = 0x74658;

    /**
     * 白版号
     */
    private String sessionId;

    /**
     * 帧号
     */
    private String frameId;

    /**
     * 终端类型，移动端填2000。
     */
    private short terminalId = 2000;

    /**
     * appName, terminalId and protocolVersion have no setters, so they keep their first values for
     * the object's life.
     */
    private String appName;

    /**
     * 协议版本号。
     */
    private String protocolVersion = "1.17";

    /**
     * 构造该请求Packet。
     *
     * @param subscribeId
     * @param sessionId
     * @param frameId
     * @param appName
     */
    public HeartBeat(int subscribeId, String sessionId, String frameId, String appName) {
        super();
        super.setSubSid(subscribeId);
        super.setUri(URI);
        this.sessionId = sessionId;
        this.frameId = frameId;
        this.appName = appName;
    }

    @Override
    public byte[] marshall() {
        super.pushData();
        // The body layout is sessionId, frameId, terminalId, appName, protocolVersion.
        pushString(sessionId, BitType.BIT_16);
        pushString(frameId, BitType.BIT_16);
        // terminalId goes out through pushShort, so changing its type would change the byte layout
        // of everything after it.
        pushShort(terminalId);
        pushString(appName, BitType.BIT_16);
        pushString(protocolVersion, BitType.BIT_16);
        return super.marshall();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    @Override
    public String toString() {
        return "HeartBeat{" +
                "sessionId='" + sessionId + '\'' +
                ", frameId='" + frameId + '\'' +
                '}';
    }
}
