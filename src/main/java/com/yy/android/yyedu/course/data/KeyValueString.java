/*
 * Read-side protocol record of two strings: unmarshall pops key then value with BitType.BIT_16 and
 * UTF-8. marshall is left to the base class and pushes nothing for key or value here.
 */
package com.yy.android.yyedu.course.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

/**
 * 针对value是string类型
 */
public class KeyValueString extends Marshallable {
    public String key;
    public String value;

    @Override
    public void unmarshall(ByteBuffer msg) {
        super.unmarshall(msg);
        key = popString(BitType.BIT_16, "UTF-8");
        value = popString(BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        return "KeyValue{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
