/*
 * Stroke request packet. marshall writes the session header, frameId, a nested PaintData through
 * pushMarshallable, sequence and msec, and unmarshall reads them in the same order. Decoding does
 * not parse the strokes. Calling parsePaintStream afterwards asks PaintData to do that.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.PaintData;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 涂画请求包
 */
public class PaintReqPacket extends RequestPacketBase {
    public static final int URI = 0x74B58;
    /**
     * 20字节 frame ID
     */
    private String frameId;
    /**
     * 涂画数据
     */
    private PaintData paintData;
    /**
     * frame内序号
     */
    private int sequence;
    /**
     * 时间戳
     */
    private long msec;

    public PaintReqPacket() {
        setUri(URI);
    }


    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        frameId = popString(BitType.BIT_16, "UTF-8");
        // PaintData is decoded as a nested marshallable between frameId and sequence, so the
        // length of its own encoding decides where sequence starts.
        paintData = (PaintData) popMarshallable(PaintData.class);
        sequence = popInt();
        msec = popLong();
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushString(frameId, BitType.BIT_16);
        pushMarshallable(paintData);
        pushInt(sequence);
        pushLong(msec);
        return super.marshall();
    }

    /**
     * 解析笔画数据
     */
    public void parsePaintStream(){
        // paintData stays null until unmarshall or setPaintData assigns it, so this guard turns
        // the call into a no-op on a fresh packet.
        if(paintData != null){
            paintData.parsePaintStream();
        }
    }



    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public PaintData getPaintData() {
        return paintData;
    }

    public void setPaintData(PaintData paintData) {
        this.paintData = paintData;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        return "PaintReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", paintData=" + paintData +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
