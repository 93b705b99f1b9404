/*
 * Protocol record of an int key and a string value, written and read in that order through the
 * base class.
 */
package com.yy.android.yyedu.course.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

/**
 * 针对key是int类型，value是string类型
 */
public class KeyValueIntString extends Marshallable {
    public int key;
    public String value;

    @Override
    public byte[] marshall() {
        pushInt(key);
        // The value uses BitType.BIT_16 here and in unmarshall, where it is decoded as UTF-8; both
        // sides must keep the same setting.
        pushString(value, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public void unmarshall(ByteBuffer msg) {
        super.unmarshall(msg);
        key = popInt();
        value = popString(BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        return "KeyValueIntString{" +
                "key=" + key +
                ", value='" + value + '\'' +
                '}';
    }
}
