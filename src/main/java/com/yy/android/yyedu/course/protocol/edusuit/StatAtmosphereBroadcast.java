/*
 * Decodes an atmosphere statistics broadcast whose body has the same AtmosphereIndex list layout
 * that AtmosphereBroadcast reads.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.android.yyedu.course.models.AtmosphereIndex;
import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 气氛图标统计广播
 */
public class StatAtmosphereBroadcast extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 24675;

    public ArrayList<AtmosphereIndex> symbolsInfo;

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        // The list is read with BitType.BIT_16 and UTF-8, the same settings AtmosphereBroadcast
        // uses.
        symbolsInfo = (ArrayList<AtmosphereIndex>) popCollection(ArrayList.class, AtmosphereIndex.class, BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        // Valid only after unmarshall, since symbolsInfo is null before then. The first element is
        // printed a second time.
        return "AtmosphereBroadcast{"
                + "symbolsInfo=" + symbolsInfo
                + (symbolsInfo.size()>0? symbolsInfo.get(0).toString(): "")
                + '}';
    }
}
