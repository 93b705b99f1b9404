/*
 * Serializes and deserializes an int key paired with a string value that has a 16-bit length
 * prefix. Both marshall paths push the key and then the value. Both unmarshall entry points
 * delegate to one private reader, so the field order is the same in every direction.
 */
package com.yy.android.yyedu.course.models;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

public class KeyValueIntString extends Marshallable {
    public int key;
    public String value;

    /**
     * The fields are pushed before the base call builds the byte array. The ByteBuffer overload
     * below calls the base first and pushes afterwards.
     */
    @Override public byte[] marshall() {
        pushInt(key);
        pushString(value, BitType.BIT_16);
        return super.marshall();
    }

    @Override public void marshall(ByteBuffer buf) {
        super.marshall(buf);
        pushInt(key);
        pushString(value, BitType.BIT_16);
    }

    @Override public void unmarshall(ByteBuffer bb) {
        super.unmarshall(bb);

        unmarshall();
    }

    private void unmarshall() {
        key = popInt();
        value = popString(BitType.BIT_16, "UTF-8");
    }

    @Override public void unmarshall(byte[] bb) {
        super.unmarshall(bb);

        unmarshall();
    }

    @Override public String toString() {
        return "KeyValueIntString{" + "key=" + key + ", value='" + value + '\'' + '}';
    }
}
