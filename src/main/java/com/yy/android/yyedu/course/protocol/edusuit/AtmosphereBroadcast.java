/*
 * Decodes a broadcast carrying the current list of AtmosphereIndex entries, which popCollection
 * reads after the base header.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.android.yyedu.course.models.AtmosphereIndex;
import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 气氛图标当前状态广播
 */
public class AtmosphereBroadcast extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 23651;

    public ArrayList<AtmosphereIndex> symbolsInfo = null;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        // BitType.BIT_16 and UTF-8 must match how the sender encodes the list.
        symbolsInfo = (ArrayList<AtmosphereIndex>) popCollection(ArrayList.class, AtmosphereIndex.class, BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        // Must follow unmarshall, since symbolsInfo starts as null. It prints the list and then
        // the first element a second time.
        return "AtmosphereBroadcast{"
                + "symbolsInfo=" + symbolsInfo
                + (symbolsInfo.size()>0? symbolsInfo.get(0).toString(): "")
                + '}';
    }
}
