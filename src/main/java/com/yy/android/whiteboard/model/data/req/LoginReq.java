package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.base.SimpleRequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 登录请求Packet。
 * <p/>
 * 0x74058 /n
 * <p/>
 * 475224; the reply is LoginResp (0x74158).
 */
public class LoginReq extends SimpleRequestPacketBase {
    public static final int URI = 0x74058;

    /**
     * 终端类型，移动端填2000。
     */
    private short terminalId = 2000;
    private String appName;
    /**
     * 协议版本号。
     */
    private String protocolVersion = WhiteboardConfig.PROTOCOL_VERSION;

    public LoginReq(int subSid, String appName) {
        super();
        setUri(URI);
        setSubSid(subSid);
        this.appName = appName;
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushShort(terminalId);
        pushString(appName, BitType.BIT_16);
        pushString(protocolVersion, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public String toString() {
        return "LoginReq{" +
                "terminalId=" + terminalId +
                ", appName='" + appName + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                '}' + super.toString();
    }
}
