/*
 * Encodes and decodes chat extension data as an int version followed by a collection of
 * KeyValueIntString entries with a 16-bit count. Each entry is handled by that class's own
 * marshall and unmarshall.
 */
package com.yy.android.yyedu.course.protocol;

import com.yy.android.yyedu.course.models.KeyValueIntString;
import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

public class ChatExtInfo extends Marshallable {
    public int version;//目前为3
    /**
     * 1、用户原始昵称，小于30英文字符 2、积极回答问题，无具体值 3、优秀表现，无具体值
     */
    public ArrayList<KeyValueIntString> keyValues;

    @Override public byte[] marshall() {
        // The version is always written as the literal 3 and the version field is not read.
        // Decoding, by contrast, stores whatever number the peer sent.
        pushInt(3);
        pushCollection(keyValues, KeyValueIntString.class, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        version = popInt();
        keyValues = (ArrayList<KeyValueIntString>) popCollection(ArrayList.class, KeyValueIntString.class,
            BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        // The version field is left out of the printed text.
        return "ChatExtInfo{" + "keyValues=" + keyValues + '}';
    }
}
