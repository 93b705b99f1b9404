package com.bratevik.base;

import com.yy.protocol.sdk.enums.BitType;

import java.nio.charset.Charset;

/**
 * The codec of the protocol SDK's messages, on top of com.yy.protocol.sdk.Marshallable (same
 * little-endian buffer). Bytes and String16 take a 16-bit length, Bytes32 a 32-bit one; arrays are
 * a 32-bit count, then the items. A null array or string goes out empty.
 */
public class Marshallable extends com.yy.protocol.sdk.Marshallable {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] EMPTY = new byte[0];

    public void pushInt64(long v) {
        pushLong(v);
    }

    public void pushBytes(byte[] v) {
        pushBytes(v == null ? EMPTY : v, BitType.BIT_16);
    }

    public void pushBytes32(byte[] v) {
        pushBytes(v == null ? EMPTY : v, BitType.BIT_32);
    }

    public void pushString16(String v) {
        pushBytes(v == null ? EMPTY : v.getBytes(UTF8));
    }

    public void pushIntArray(int[] v) {
        int n = v == null ? 0 : v.length;
        pushInt(n);
        for (int i = 0; i < n; i++) {
            pushInt(v[i]);
        }
    }

    public void pushShortArray(short[] v) {
        int n = v == null ? 0 : v.length;
        pushInt(n);
        for (int i = 0; i < n; i++) {
            pushShort(v[i]);
        }
    }

    public long popInt64() {
        return popLong();
    }

    public byte[] popBytes() {
        return popBytes(BitType.BIT_16);
    }

    public byte[] popBytes32() {
        return popBytes(BitType.BIT_32);
    }

    public String popString16() {
        return new String(popBytes(), UTF8);
    }

    public int[] popIntArray() {
        int[] v = new int[popInt()];
        for (int i = 0; i < v.length; i++) {
            v[i] = popInt();
        }
        return v;
    }

    public short[] popShortArray() {
        short[] v = new short[popInt()];
        for (int i = 0; i < v.length; i++) {
            v[i] = popShort();
        }
        return v;
    }
}
