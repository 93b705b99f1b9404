/*
 * Reads and writes primitives, length-prefixed strings and byte arrays, Marshallable objects and
 * collections on a ByteBuffer, advancing its position with each call. The pop methods mirror the
 * push methods, so a reader must call them in the same order and with the same BitType the writer
 * used. BIT_16 selects a 16-bit length prefix and every other value a 32-bit one. popCollection
 * decodes each element through popInt, popShort, popLong, popString, popBytes or
 * Marshallable.unmarshall.
 */
package com.yy.android.whiteboard.utils;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ByteUtils {
    public static int popInt(ByteBuffer msg) {
        return msg.getInt();
    }

    public static long popLong(ByteBuffer msg) {
        return msg.getLong();
    }

    public static short popShort(ByteBuffer msg) {
        return msg.getShort();
    }

    public static byte popByte(ByteBuffer msg) {
        return msg.get();
    }

    public static char popChar(ByteBuffer msg) {
        return msg.getChar();
    }

    /**
     * Runs before allocating, so a length prefix larger than what is left fails with
     * BufferUnderflowException instead of allocating an oversized array; the check itself moves
     * nothing.
     */
    private static void checkRemaining(ByteBuffer msg, int len) {
        if (len > msg.remaining()) {
            throw new BufferUnderflowException();
        }
    }

    /**
     * Reads no prefix; the caller supplies the length. A negative len returns "" and consumes
     * nothing, while an unsupported charSet still consumes len bytes and returns "".
     */
    public static String popString(ByteBuffer msg, int len, String charSet) {
        String result = ""; // $NON-NLS-1$
        if (len >= 0) {
            checkRemaining(msg, len);
            final byte[] bytes = new byte[len];
            msg.get(bytes);
            try {
                result = new String(bytes, charSet);
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A negative len returns null and consumes nothing; zero returns an empty array.
     */
    public static byte[] popBytes(ByteBuffer msg, int len) {
        byte[] bytes = null;
        if (len >= 0) {
            checkRemaining(msg, len);
            bytes = new byte[len];
            msg.get(bytes);
        }
        return bytes;
    }


    public static byte[] popBytes(ByteBuffer msg, BitType len_bits) {
        int len = 0;
        // Any type other than BIT_16 reads a 32-bit prefix; a negative prefix returns null after
        // consuming just the prefix. The 16-bit prefix is read as unsigned.
        if (len_bits == BitType.BIT_16) {
            len = msg.getShort() & 0xFFFF;
        } else if (len_bits == BitType.BIT_32) {
            len = msg.getInt();
        } else {
            len = msg.getInt();
        }
        byte[] bytes = null;
        if (len >= 0) {
            checkRemaining(msg, len);
            bytes = new byte[len];
            msg.get(bytes);
        }
        return bytes;
    }

    /**
     * A negative 32-bit prefix returns "" after consuming only the prefix. Example with BIT_16:
     * prefix 0x0003 followed by the bytes of "abc" in UTF-8 yields "abc" and advances the position
     * by 5.
     */
    public static String popString(ByteBuffer msg, BitType len_bits, String charSet) {

        String result = ""; // $NON-NLS-1$
        int len = 0;
        // Only BIT_16 reads a short, and it is read as unsigned, so prefixes up to 0xFFFF give
        // their full length.
        if (len_bits == BitType.BIT_16) {
            len = msg.getShort() & 0xFFFF;
        } else if (len_bits == BitType.BIT_32) {
            len = msg.getInt();
        } else {
            len = msg.getInt();
        }
        if (len >= 0) {
            checkRemaining(msg, len);
            final byte[] bytes = new byte[len];
            msg.get(bytes);
            try {
                result = new String(bytes, charSet);
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * true is written as byte 1 and false as byte 0.
     */
    public static void pushBool(ByteBuffer msg, boolean boolV) {
        msg.put(boolV ? (byte) 1 : (byte) 0);
    }

    public static void pushByte(ByteBuffer msg, byte v) {
        msg.put(v);
    }

    public static void pushBytes(ByteBuffer msg, byte[] v, BitType len_bits) {
        if (len_bits == BitType.BIT_16) {
            // The cast keeps only the low 16 bits, so a 70000-byte array gets prefix 4464 (70000 -
            // 65536), which popBytes reads back as 4464.
            msg.putShort((short) v.length);
        } else if (len_bits == BitType.BIT_32) {
            msg.putInt(v.length);
        } else {
            msg.putInt(v.length);
        }
        msg.put(v);
    }

    public static void pushShort(ByteBuffer msg, short s) {
        msg.putShort(s);
    }

    public static void pushInt(ByteBuffer msg, int i) {
        msg.putInt(i);
    }
    public static void pushLong(ByteBuffer msg, long l) {
        msg.putLong(l);
    }

    /**
     * The prefix counts the bytes of stringV.getBytes(), which uses the platform default charset,
     * so the charSet given to popString has to agree with it for the text to decode the same.
     */
    public static void pushString(ByteBuffer msg, String stringV,
                                  BitType len_bits) {
        if (len_bits == BitType.BIT_16) {
            // A null string writes a zero prefix and no bytes, which popString reads back as ""
            // rather than null.
            if (stringV == null) {
                msg.putShort((short) 0);
                return;
            }
            msg.putShort((short) stringV.getBytes().length);
        } else if (len_bits == BitType.BIT_32) {
            if (stringV == null) {
                msg.putInt(0);
                return;
            }
            msg.putInt(stringV.getBytes().length);
        } else {
            if (stringV == null) {
                msg.putInt(0);
                return;
            }
            msg.putInt(stringV.getBytes().length);
        }
        // A zero-length string writes only its prefix.
        if(stringV.getBytes().length > 0) {
            msg.put(stringV.getBytes());
        }
    }

    /**
     * A null value writes nothing at all, leaving no marker in the buffer.
     */
    public static void pushMarshallable(ByteBuffer msg, Marshallable v) {
        if (v != null) {
            v.marshall(msg);
        }
    }

    /**
     * Creates an instance through the no-argument constructor, then lets unmarshall read the
     * object's own fields from the current position.
     */
    public static Marshallable popMarshallable(ByteBuffer msg,Class<? extends Marshallable> clazz) {
        Marshallable obj = null;
        try {
            obj = clazz.newInstance();
        } catch (final java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
        obj.unmarshall(msg);
        return obj;
    }

    /**
     * The element count is always a 32-bit int, whatever len_bits is; len_bits and charSet apply
     * only to String and byte[] elements. If the collection class cannot be instantiated, the
     * count has already been consumed and null is returned.
     */
    public static<T> Collection<T> popCollection(ByteBuffer msg, Class<? extends Collection> clazz, Class<T> elemClass, BitType len_bits, String charSet) {
        int size = ByteUtils.popInt(msg);
        Collection<T> collection = null;
        try {
            collection = clazz.newInstance();
        } catch (InstantiationException e) {
            collection = null;
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            collection = null;
            e.printStackTrace();
        }
        if(collection == null) return null;
        for (int i = 0; i < size; i++) {
            try {
                T elem = null;
                if (elemClass == Integer.class)
                    elem = (T)new Integer(ByteUtils.popInt(msg));
                else if (elemClass == Short.class)
                    elem = (T)new Short(ByteUtils.popShort(msg));
                else if (elemClass == Long.class)
                    elem = (T)new Long(ByteUtils.popLong(msg));
                else if (elemClass == String.class)
                    elem = (T)ByteUtils.popString(msg, len_bits, charSet);
                else if (elemClass == byte[].class)
                    elem = (T)ByteUtils.popBytes(msg, len_bits);
                else {
                    // Any other element type is created through its no-argument constructor;
                    // non-Marshallable instances are logged and still added without reading any
                    // bytes.
                    elem = elemClass.newInstance();
                    if(elem instanceof Marshallable)
                        ((Marshallable)elem).unmarshall(msg);
                    else {
                        final Logger logger = Logger
                                .getLogger(Marshallable.class.getName());
                        logger.setLevel(Level.ALL);
                        logger.severe("Marshallable IProtoHelper::unMarshall invalid elemClass type " + elemClass.getName());
                    }
                }
                // An element whose construction throws skips this add, but the loop continues with
                // the next index.
                collection.add(elem);

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return collection;
    }
}
