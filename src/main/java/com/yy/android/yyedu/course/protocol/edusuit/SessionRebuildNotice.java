/*
 * Decodes a session-rebuild notice that carries one short server id after the base header. It
 * overrides only unmarshall.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * 通知 进行session 重建
 * <p/>
 * 字段:
 * serverId   short   服务器编号
 * <p/>
 */
public class SessionRebuildNotice extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 5987;

    /**
     * This field is package-private and readable through getServerId. A Java short is signed, so
     * values above 32767 appear negative.
     */
    short serverId;
    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        serverId = popShort();
    }

    public short getServerId() {
        return serverId;
    }

    public void setServerId(short serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return "SessionRebuildNotice{" +
                "serverId=" + serverId +
                '}';
    }
}
