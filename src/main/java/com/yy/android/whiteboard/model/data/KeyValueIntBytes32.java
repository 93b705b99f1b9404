/*
 * Reads one key/value pair from a Marshallable buffer, an int key followed by a byte array whose
 * length prefix is 32 bits wide; MsgExtInfo reads a list of these.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class KeyValueIntBytes32 extends Marshallable {
    public int key;
    public byte[] value;

    @Override
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);
        this.key = popInt();
        this.value = popBytes(BitType.BIT_32);
    }

    @Override
    public String toString() {
        return "KeyValueIntBytes32{" +
                "key=" + key +
                ", value=" + Arrays.toString(value) +
                '}';
    }
}
