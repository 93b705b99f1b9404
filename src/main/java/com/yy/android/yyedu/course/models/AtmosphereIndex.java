/*
 * Decodes one atmosphere indicator record from a protocol buffer. After the base Marshallable
 * read, it pops a short symbol type, an int count and a byte index, in that order. The order must
 * match the sender's layout, because the fields carry no tags.
 */
package com.yy.android.yyedu.course.models;

import com.yy.protocol.sdk.Marshallable;

import java.nio.ByteBuffer;

/**
 * 氛围指标
 */
public class AtmosphereIndex extends Marshallable {

    /**
     * 类型：声音和链接：根据个数分音档1，2，3，4，5
     */
    public short symbolId;
    /**
     * 表情个数
     */
    public int symbolCount;
    /**
     * 表情index设定：1 非常差恶心；2 に有点差恶心；3 い;4 にOK;5 又OK；
     */
    public byte symbolIndex;

    @Override public void unmarshall(ByteBuffer in) {
        super.unmarshall(in);

        symbolId = popShort();
        symbolCount = popInt();
        symbolIndex = popByte();
    }

    @Override public String toString() {
        return "AtmosphereIndex{" + "symbolId='" + symbolId + '\'' + ", symbolCount='" + symbolCount + '\''
            + ", symbolIndex='" + symbolIndex + '\'' + '}';
    }
}
