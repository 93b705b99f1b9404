/*
 * Decodes a classroom behavior request notice that carries a behavior byte and an operation byte,
 * in that order, after the base header.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * 教室行为请求通知
 * <p/>
 * 字段:
 * behavior    uint_8    行为
 * operation    uint_8    操作
 * <p/>
 */
public class UserClassroomBehaviorNotice extends ProtoPacket {

    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 22883;

    public byte behavior;

    public byte operation;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);

        // Both fields are signed Java bytes, popped in wire order.
        behavior = popByte();
        operation = popByte();
    }

    @Override
    public String toString() {
        // Appends the base class's toString after the two bytes.
        return "UserClassroomBehaviorNotice{" +
                "behavior=" + behavior +
                ", operation=" + operation +
                "}" + super.toString();
    }
}
