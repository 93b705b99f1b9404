/*
 * Cursor packet that carries a cursor type byte, a colour byte, msec, the frame ID and a list of
 * CursorTraceData trace points, and it is both encoded and decoded here. marshall and unmarshall
 * walk these fields in the same order after the session header. toString appends the base header's
 * text so logs show the session as well.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.CursorTraceData;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 广播光标选中的位置和跟踪数据
 */
public class CursorBroadcast extends RequestPacketBase {
    public static final int URI = 0x77C58;
    /**
     * Stored as single bytes, so the setters accept -128 to 127, and nothing in this class checks
     * what the values mean.
     */
    private byte cursor_type;
    private byte cursor_color;
    /**
     * 时间戳
     */
    private long msec;
    /**
     * 20字节 frame ID
     */
    private String frameId;
    private ArrayList<CursorTraceData> cursor_trace;

    public CursorBroadcast() {
        setUri(URI);
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushByte(cursor_type);
        pushByte(cursor_color);
        pushLong(msec);
        pushString(frameId, BitType.BIT_16);
        // The trace list is written with BIT_16 width. This matches the popCollection call in
        // unmarshall, which rebuilds the list as an ArrayList of CursorTraceData.
        pushCollection(cursor_trace, CursorTraceData.class, BitType.BIT_16);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        cursor_type = popByte();
        cursor_color = popByte();
        msec = popLong();
        frameId = popString(BitType.BIT_16, "UTF-8");
        // The cast to ArrayList holds because ArrayList.class is passed as the collection type.
        cursor_trace = (ArrayList<CursorTraceData>) popCollection(ArrayList.class, CursorTraceData.class, BitType.BIT_16, "UTF-8");
    }

    public byte getCursor_type() {
        return cursor_type;
    }

    public void setCursor_type(byte cursor_type) {
        this.cursor_type = cursor_type;
    }

    public byte getCursor_color() {
        return cursor_color;
    }

    public void setCursor_color(byte cursor_color) {
        this.cursor_color = cursor_color;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public ArrayList<CursorTraceData> getCursor_trace() {
        return cursor_trace;
    }

    public void setCursor_trace(ArrayList<CursorTraceData> cursor_trace) {
        this.cursor_trace = cursor_trace;
    }

    @Override
    public String toString() {
        return "CursorBroadcast{" +
                "cursor_type=" + cursor_type +
                ", cursor_color=" + cursor_color +
                ", msec=" + msec +
                ", frameId='" + frameId + '\'' +
                ", cursor_trace=" + cursor_trace +
                '}'+super.toString() ;
    }
}
