package com.yy.protocol.sdk;

import com.yy.android.whiteboard.utils.ByteUtils;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;

/**
 * Base of every packet body. Pushes append little-endian values to mBuffer, marshall() returns the
 * bytes pushed so far, and unmarshall wraps the given bytes so that the pops read them in order.
 * The codecs are those of ByteUtils.
 */
public class Marshallable {
    private static final int INIT_CAPACITY = 1024;

    protected ByteBuffer mBuffer;

    public Marshallable() {
        mBuffer = ByteBuffer.allocate(INIT_CAPACITY);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Makes room for n more bytes, keeping what is already pushed. */
    protected void ensure(int n) {
        if (mBuffer.remaining() >= n) {
            return;
        }
        int cap = Math.max(mBuffer.capacity() * 2, mBuffer.position() + n);
        ByteBuffer bigger = ByteBuffer.allocate(cap);
        bigger.order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.flip();
        bigger.put(mBuffer);
        mBuffer = bigger;
    }

    public byte[] marshall() {
        byte[] out = new byte[mBuffer.position()];
        System.arraycopy(mBuffer.array(), 0, out, 0, out.length);
        return out;
    }

    /**
     * Nested form: later pushes go into buf. Subclasses that are written as an element of another
     * packet override it, call super.marshall(buf), then push their fields.
     */
    public void marshall(ByteBuffer buf) {
        mBuffer = buf;
    }

    public void unmarshall(byte[] buf) {
        mBuffer = ByteBuffer.wrap(buf);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Nested form: later pops read on from buf. Subclasses read as an element of another packet
     * override it, call super.unmarshall(buf), then pop their fields.
     */
    public void unmarshall(ByteBuffer buf) {
        mBuffer = buf;
    }

    /** The bytes of v alone, through whichever marshall form v's class overrides. */
    private static byte[] bytesOf(Marshallable v) {
        ByteBuffer tmp = ByteBuffer.allocate(64 * 1024);
        tmp.order(ByteOrder.LITTLE_ENDIAN);
        boolean nestedForm;
        try {
            nestedForm = v.getClass().getMethod("marshall", ByteBuffer.class).getDeclaringClass() != Marshallable.class;
        } catch (NoSuchMethodException e) {
            nestedForm = false;
        }
        ByteBuffer saved = v.mBuffer;
        byte[] bytes;
        if (nestedForm) {
            v.marshall(tmp);
            bytes = new byte[v.mBuffer.position()];
            System.arraycopy(v.mBuffer.array(), 0, bytes, 0, bytes.length);
        } else {
            v.mBuffer = tmp;
            bytes = v.marshall();
        }
        v.mBuffer = saved;
        return bytes;
    }

    public void pushBool(boolean v) {
        ensure(1);
        ByteUtils.pushBool(mBuffer, v);
    }

    public void pushByte(byte v) {
        ensure(1);
        ByteUtils.pushByte(mBuffer, v);
    }

    public void pushShort(short v) {
        ensure(2);
        ByteUtils.pushShort(mBuffer, v);
    }

    public void pushInt(int v) {
        ensure(4);
        ByteUtils.pushInt(mBuffer, v);
    }

    public void pushLong(long v) {
        ensure(8);
        ByteUtils.pushLong(mBuffer, v);
    }

    public void pushString(String v, BitType lenBits) {
        ensure(4 + (v == null ? 0 : v.getBytes().length));
        ByteUtils.pushString(mBuffer, v, lenBits);
    }

    public void pushBytes(byte[] v, BitType lenBits) {
        ensure(4 + v.length);
        ByteUtils.pushBytes(mBuffer, v, lenBits);
    }

    public void pushMarshallable(Marshallable v) {
        if (v != null) {
            byte[] bytes = bytesOf(v);
            ensure(bytes.length);
            mBuffer.put(bytes);
        }
    }

    /** A 32-bit count, then each element: numbers as they are, strings and byte arrays with a lenBits prefix. */
    public <T> void pushCollection(Collection<T> c, Class<T> elemClass, BitType lenBits) {
        if (c == null) {
            pushInt(0);
            return;
        }
        pushInt(c.size());
        for (T elem : c) {
            if (elemClass == Integer.class) {
                pushInt((Integer) elem);
            } else if (elemClass == Short.class) {
                pushShort((Short) elem);
            } else if (elemClass == Long.class) {
                pushLong((Long) elem);
            } else if (elemClass == String.class) {
                pushString((String) elem, lenBits);
            } else if (elemClass == byte[].class) {
                pushBytes((byte[]) elem, lenBits);
            } else if (elem instanceof Marshallable) {
                pushMarshallable((Marshallable) elem);
            }
        }
    }

    public byte popByte() {
        return ByteUtils.popByte(mBuffer);
    }

    public boolean popBool() {
        return ByteUtils.popByte(mBuffer) != 0;
    }

    public char popChar() {
        return ByteUtils.popChar(mBuffer);
    }

    public short popShort() {
        return ByteUtils.popShort(mBuffer);
    }

    public int popInt() {
        return ByteUtils.popInt(mBuffer);
    }

    public long popLong() {
        return ByteUtils.popLong(mBuffer);
    }

    public String popString(BitType lenBits, String charSet) {
        return ByteUtils.popString(mBuffer, lenBits, charSet);
    }

    public byte[] popBytes(BitType lenBits) {
        return ByteUtils.popBytes(mBuffer, lenBits);
    }

    /** A 32-bit count, then that many strings with a lenBits prefix. */
    public String[] popStringArray(BitType lenBits, String charSet) {
        int size = popInt();
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = popString(lenBits, charSet);
        }
        return result;
    }

    public Marshallable popMarshallable(Class<? extends Marshallable> clazz) {
        return ByteUtils.popMarshallable(mBuffer, clazz);
    }

    public <T> Collection<T> popCollection(Class<? extends Collection> clazz, Class<T> elemClass, BitType lenBits, String charSet) {
        return ByteUtils.popCollection(mBuffer, clazz, elemClass, lenBits, charSet);
    }
}
