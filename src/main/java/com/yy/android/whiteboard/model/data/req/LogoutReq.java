package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.data.base.SimpleRequestPacketBase;

/**
 * 登出请求Packet: the subchannel only.
 * <p/>
 * 0x74258 /n
 * <p/>
 * 475736
 */
public class LogoutReq extends SimpleRequestPacketBase {
    public static final int URI = 0x74258;

    public LogoutReq(int subSid) {
        super();
        setUri(URI);
        setSubSid(subSid);
    }

    @Override
    public byte[] marshall() {
        pushData();
        return super.marshall();
    }
}
