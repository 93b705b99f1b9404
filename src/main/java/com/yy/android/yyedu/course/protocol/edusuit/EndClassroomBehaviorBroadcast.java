/*
 * Decodes a broadcast that a classroom behavior has ended, the counterpart of
 * BeginClassroomBehaviorBroadcast, with the same single behavior byte after the base header.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * 教室行为结束的广播
 * <p/>
 * 字段:
 * behavior  uint_8    行为， ID
 */
public class EndClassroomBehaviorBroadcast extends ProtoPacket {

    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 17507;

    public byte behavior;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);

        // The byte is signed in Java, so ids above 127 read as negative.
        behavior = popByte();
    }

    @Override
    public String toString() {
        return "EndClassroomBehaviorBroadcast{" +
                "behavior=" + behavior +
                '}';
    }
}
