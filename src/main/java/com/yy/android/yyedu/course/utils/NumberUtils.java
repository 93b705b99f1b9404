package com.yy.android.yyedu.course.utils;

/**
 * Conversions between the SDK's 32-bit ids and Java numbers. The SDK hands out unsigned 32-bit
 * ids (sid, subsid, uid) in ints; byte forms are big-endian.
 */
public class NumberUtils {

    /** The unsigned value of i: -1 gives 4294967295. */
    public static long intToLong(int i) {
        return i & 0xFFFFFFFFL;
    }

    /** The 8 bytes of v, high byte first. */
    public static byte[] longToBytes(long v) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) v;
            v >>>= 8;
        }
        return b;
    }

    /** The int of the first 4 bytes of b, high byte first. */
    public static int byteToInt(byte[] b) {
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }
}
