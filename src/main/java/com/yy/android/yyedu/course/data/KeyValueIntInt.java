/*
 * Protocol record of two ints. marshall pushes key then value and lets the base class produce the
 * bytes, while unmarshall hands the buffer to the base class before popping both back in the same
 * order.
 */
package com.yy.android.yyedu.course.data;

import com.yy.protocol.sdk.Marshallable;

import java.nio.ByteBuffer;

/**
 * 针对key,value都是int类型
 */
public class KeyValueIntInt extends Marshallable {
    private int key;
    private int value;

    @Override
    public byte[] marshall() {
        pushInt(key);
        pushInt(value);
        return super.marshall();
    }

    @Override
    public void unmarshall(ByteBuffer msg) {
        super.unmarshall(msg);
        key = popInt();
        value = popInt();
    }

    @Override
    public String toString() {
        return "KeyValueIntInt{" +
                "key=" + key +
                ", value=" + value +
                '}';
    }
}
