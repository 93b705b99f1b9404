/*
 * Decodes a broadcast listing users' classroom behaviors: one behavior byte, then a list of
 * UserBehavior entries read with popCollection.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.android.yyedu.course.models.speak.UserBehavior;
import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 用户教室行为列表广播
 *
 * 字段:
 *  behavior                                uint_8    行为
 *  user_behavior_list                    user_behavior[]     行为列表
 */
public class UserClassroomBehaviorListBroadcast extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 18275;

    public byte behavior;
    public ArrayList<UserBehavior> user_behavior_list;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        // The byte must be popped before the list to match the wire order. The list uses
        // BitType.BIT_16 and UTF-8, which must match the sender.
        behavior = popByte();
        user_behavior_list = (ArrayList<UserBehavior>)popCollection(ArrayList.class, UserBehavior.class, BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        return "UserClassroomBehaviorListBroadcast{"+"behavior="+behavior+"user_behavior_list=" + user_behavior_list + "}";
    }
}
