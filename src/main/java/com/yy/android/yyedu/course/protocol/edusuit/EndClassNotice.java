/*
 * Encodes and decodes an end-of-class notice holding a single int reason. marshall writes it into
 * mBuffer before the base marshall, and unmarshall reads it back after the base header.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * 下课通知协议
 * <p/>
 * 字段:
 * reason    uint_32        原因
 * <p/>
 */
public class EndClassNotice extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 1891;

    private int reason;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        reason = popInt();
    }

    @Override
    public byte[] marshall() {
        mBuffer.putInt(reason);
        return super.marshall();
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Appends the base class's toString after the reason.
        return "EndClassNotice{" +
                "reason=" + reason +
                "}" + super.toString();
    }
}
