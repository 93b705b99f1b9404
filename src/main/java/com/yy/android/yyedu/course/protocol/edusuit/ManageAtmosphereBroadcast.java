/*
 * Decodes a broadcast of a teacher action on an atmosphere icon: a short symbol id followed by a
 * byte operation id.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * 老师操作气氛图标广播
 */
public class ManageAtmosphereBroadcast extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 24419;

    public short symbolId = 0;
    public byte operationId = 0;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        // Order matters: the short is popped before the byte. Both fields stay 0 until unmarshall
        // runs.
        symbolId = popShort();
        operationId = popByte();
    }

    @Override
    public String toString() {
        return "ManageAtmosphereBroadcast{" +
                "symbolId=" + symbolId +
                ", operationId=" + operationId +
                '}';
    }
}
