/*
 * Decodes a behavior code followed by the list of users it applies to. The list is read with a
 * 16-bit element count, and each element is decoded as a UserBehavior whose strings are UTF-8.
 */
package com.yy.android.yyedu.course.models.speak;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 用户行为列表
 */
public class Behavior2UserList extends Marshallable {

    /**
     * 行为：举手/禁言/踢用户/放言/解禁等
     */
    public byte behavior;
    public ArrayList<UserBehavior> userBehaviorList;

    @Override public void unmarshall(ByteBuffer in) {
        super.unmarshall(in);

        behavior = popByte();
        // The cast assumes popCollection returns an instance of the ArrayList class passed as its
        // first argument.
        userBehaviorList =
            (ArrayList<UserBehavior>) popCollection(ArrayList.class, UserBehavior.class, BitType.BIT_16,
                "UTF-8");
    }

    @Override public String toString() {
        return "Behavior2UserList{" + "behavior='" + behavior + '\'' + ", userBehaviorList='" + userBehaviorList + '\''
            + '}';
    }
}
