package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;

import java.nio.ByteBuffer;

/**
 * A clock reading on the wire: microseconds within the second, then seconds, both 32-bit.
 */
public class Timestamp extends Marshallable {
    private int usec;
    private int sec;

    public Timestamp() {
    }

    public Timestamp(int usec, int sec) {
        this.usec = usec;
        this.sec = sec;
    }

    @Override
    public void marshall(ByteBuffer buffer) {
        super.marshall(buffer);
        pushInt(usec);
        pushInt(sec);
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);
        usec = popInt();
        sec = popInt();
    }

    public int getUsec() {
        return usec;
    }

    public int getSec() {
        return sec;
    }

    @Override
    public String toString() {
        return "Timestamp{" + "usec=" + usec + ", sec=" + sec + '}';
    }
}
