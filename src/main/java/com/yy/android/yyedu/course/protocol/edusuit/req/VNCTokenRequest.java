/*
 * Builds a request for a VNC token on behalf of one user: the constructor fills the header and the
 * sequence ids, and marshall appends the uid and an operation code after the base data.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

/**
 * 请求VNC服务器的token
 */
public class VNCTokenRequest extends RequestPacketBase {
    public static final int URI = 0x3963; // 14691
    private static int localSeqId = 0;

    private int uid;
    /**
     * Never changed after initialization, so every request sends operation code 1 as a short right
     * after the uid.
     */
    private short opId = 1; // 操作码

    public VNCTokenRequest(int subchannelId, int uid, short serverId) {
        super.setUri(URI);
        super.setServerId(serverId);
        super.setSubchannelId(subchannelId);
        SessionCache.instance();
        super.setGlobalSeqId(SessionCache.getGlobalSeqId(true));
        super.setLocalSeqId(localSeqId++);

        this.uid = uid;
    }

    @Override
    public byte[] marshall() {
        super.putBaseData();
        pushInt(uid);
        pushShort(opId);
        return super.marshall();
    }

    @Override
    public String toString() {
        return "VNCTokenReq" + "{" +
                "uid=" + uid +
                '}' + super.toString();
    }
}
