/*
 * Holds one sample of a cursor trace: x, y and the interval to the neighbouring node, each carried
 * as a signed 16-bit short through the Marshallable push/pop helpers.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;

import java.nio.ByteBuffer;

public class CursorTraceData extends Marshallable {
    public short x;
    public short y;
    public short time_interval; //相邻两个节点之间的时间间隔

    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        // The base fields come first, then x, y and time_interval. marshall must push in this same
        // order or every field shifts on decode.
        super.unmarshall(byteBuffer);
        x = popShort();
        y = popShort();
        time_interval = popShort();
    }

    @Override
    public void marshall(ByteBuffer byteBuffer) {
        super.marshall(byteBuffer);
        pushShort(x);
        pushShort(y);
        pushShort(time_interval);
    }

    @Override
    public String toString() {
        return "CursorTraceData{" +
                "x=" + x +
                ", y=" + y +
                ", time_interval=" + time_interval +
                '}';
    }
}
