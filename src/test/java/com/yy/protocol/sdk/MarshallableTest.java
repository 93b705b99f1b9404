/*
 * Round-trips data through the protocol's Marshallable and ProtoPacket and pins down the byte
 * layout. Packet writes each primitive, a string, a blob with a 32-bit length, a collection of
 * nested Pair elements and a string collection, then lets ProtoPacket.marshall produce the bytes
 * with its header. Its unmarshall reads the header and pops the fields back in the same order. The
 * tests check the header on its own, the full round trip, and the exact bytes of an int and two
 * strings with short length prefixes.
 */
package com.yy.protocol.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yy.protocol.sdk.enums.BitType;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarshallableTest {

    /** An element written inside a collection, in the nested form the app's models use. */
    public static class Pair extends Marshallable {
        int key;
        String value;

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);
            // unmarshall below pops key, then value, in this same order.
            pushInt(key);
            pushString(value, BitType.BIT_16);
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);
            key = popInt();
            value = popString(BitType.BIT_16, "UTF-8");
        }
    }

    static class Packet extends ProtoPacket {
        byte b;
        boolean flag;
        short s;
        int i;
        long l;
        String text;
        byte[] blob;
        List<Pair> pairs;
        String[] names;

        @Override
        public byte[] marshall() {
            pushByte(b);
            pushBool(flag);
            pushShort(s);
            pushInt(i);
            pushLong(l);
            pushString(text, BitType.BIT_16);
            pushBytes(blob, BitType.BIT_32);
            pushCollection(pairs, Pair.class, BitType.BIT_16);
            // The array is written as a collection of String but read back with popStringArray;
            // the round trip checks that the two forms agree.
            pushCollection(Arrays.asList(names), String.class, BitType.BIT_16);
            return super.marshall();
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            b = popByte();
            // The bool pushed above is read back as a byte; any nonzero value is true.
            flag = popByte() != 0;
            s = popShort();
            i = popInt();
            l = popLong();
            text = popString(BitType.BIT_16, "UTF-8");
            blob = popBytes(BitType.BIT_32);
            pairs = (List<Pair>) popCollection(ArrayList.class, Pair.class, BitType.BIT_16, "UTF-8");
            names = popStringArray(BitType.BIT_16, "UTF-8");
        }
    }

    @Test
    public void packetRoundTripKeepsHeaderAndEveryFieldInOrder() {
        Packet out = new Packet();
        // 88 << 8 | 3 is 22528 + 3 = 22531.
        out.setUri(88 << 8 | 3);
        out.b = -2;
        out.flag = true;
        out.s = -300;
        out.i = 123456789;
        out.l = -9876543210L;
        out.text = "white board \u767d\u677f";
        out.blob = new byte[5000];
        // A nonzero last byte makes a short or zero-filled blob fail the comparison.
        out.blob[4999] = 7;
        Pair p = new Pair();
        p.key = 1001;
        p.value = "nick";
        out.pairs = new ArrayList<Pair>(Arrays.asList(p));
        out.names = new String[] {"up", "down"};
        byte[] bytes = out.marshall();

        // The header alone gives the uri, as the dispatchers read it before picking a packet type.
        ProtoPacket header = new ProtoPacket();
        header.unmarshall(bytes);
        assertEquals(88 << 8 | 3, header.getUri());
        // The first four bytes, read little-endian, equal the whole array's length, header
        // included.
        assertEquals(bytes.length, ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());

        Packet in = new Packet();
        in.unmarshall(bytes);
        assertEquals(out.b, in.b);
        assertTrue(in.flag);
        assertEquals(out.s, in.s);
        assertEquals(out.i, in.i);
        assertEquals(out.l, in.l);
        assertEquals(out.text, in.text);
        assertArrayEquals(out.blob, in.blob);
        assertEquals(1, in.pairs.size());
        assertEquals(1001, in.pairs.get(0).key);
        assertEquals("nick", in.pairs.get(0).value);
        assertArrayEquals(out.names, in.names);
    }

    @Test
    public void valuesAreLittleEndianWithShortLengthPrefix() {
        Marshallable m = new Marshallable();
        m.pushInt(1);
        m.pushString("ab", BitType.BIT_16);
        m.pushString(null, BitType.BIT_16);
        // Traced: int 1 gives 1,0,0,0; "ab" gives length 2 as 2,0, then 'a','b'; null gives length
        // 0 as 0,0.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 2, 0, 'a', 'b', 0, 0}, m.marshall());
    }
}
