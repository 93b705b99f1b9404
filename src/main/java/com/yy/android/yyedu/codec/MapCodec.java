/*
 * Turns a map of strings into a length-prefixed byte array, and parses such an array back into a
 * HashMap. encode writes an entry count, then for each entry the key and then the value, each as a
 * 4-byte big-endian length followed by its bytes in the platform default charset. decode reads the
 * same layout in the same order. Each call builds new stream objects in the fields, closes them
 * before returning, and turns an IOException into a null result.
 */
package com.yy.android.yyedu.codec;

import com.yy.android.educommon.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MapCodec {

    private ByteArrayOutputStream bytesOut;
    private DataOutputStream dataOut;

    private ByteArrayInputStream bytesIn;
    private DataInputStream dataIn;

    public MapCodec() {
        super();
    }

    public byte[] encode(Map<String, String> map) {

        byte[] result = null;
        // A null or empty map yields null rather than an empty array, and decode also answers null
        // for null input.
        if (null == map || map.isEmpty()) return result;
        bytesOut = new ByteArrayOutputStream(256);
        dataOut = new DataOutputStream(bytesOut);
        try {
            // Example: {"a":"bc"} becomes count 1, length 1, byte a, length 2, bytes bc, which is
            // 15 bytes in all (4+4+1+4+2).
            dataOut.writeInt(map.size());
            for (String k : map.keySet()) {
                byte[] kBytes = k.getBytes();
                dataOut.writeInt(kBytes.length);
                dataOut.write(kBytes);

                // A null value throws NullPointerException here, and the IOException handler below
                // does not catch it.
                byte[] vBytes = map.get(k).getBytes();
                dataOut.writeInt(vBytes.length);
                dataOut.write(vBytes);
            }
            result = bytesOut.toByteArray();

        } catch (IOException e) {
            Logger2.logException(this, e);

        } finally {
            if (null != dataOut) {
                try {
                    dataOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != bytesOut) {
                try {
                    bytesOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public Map<String, String> decode(byte[] encodedBytes) {

        Map<String, String> map = null;
        if (null == encodedBytes || encodedBytes.length < 1) return map;
        bytesIn = new ByteArrayInputStream(encodedBytes);
        dataIn = new DataInputStream(bytesIn);
        try {
            // If the data runs out before a readInt, that call throws EOFException, which is an
            // IOException, so the method returns null.
            int len = dataIn.readInt();
            map = new HashMap<String, String>(len);
            for (int i = 0; i < len; i++) {
                byte[] kBytes = new byte[dataIn.readInt()];
                dataIn.read(kBytes);
                String key = new String(kBytes);

                byte[] vBytes = new byte[dataIn.readInt()];
                dataIn.read(vBytes);
                String value = new String(vBytes);

                // A repeated key keeps the last value read for it.
                map.put(key, value);
            }
        } catch (IOException e) {
            Logger2.logException(this, e);
            map = null;

        } finally {
            if (null != dataIn) {
                try {
                    dataIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != bytesIn) {
                try {
                    bytesIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return map;
    }

}
