/*
 * Shape drag, flash or delete notice decoded from bytes. After the session header it reads
 * frameId, msec, the operation type, flashIndex and a nested ShapeMoveData, in that order. The
 * fields are public, and whoever reads the packet decides how to interpret type and flashIndex.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.ShapeMoveData;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * @fileName ShapeOperateReqPacket
 * @description 拖动形状通知，其中，当type=1时,为拖动通知，类型2时为flash,类型3时为删除操作
 */
public class ShapeOperateReqPacket extends RequestPacketBase {

    public static final int URI = 0x77F58;

    public String frameId;//20个字节的frame ID
    public long msec;//时间戳
    public byte type;//1为拖动通知，类型2为flash,类型3为删除操作
    public byte flashIndex;//从1开始计算，flash类型为2时，此值需要大于1
    public ShapeMoveData shapeMoveData;


    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.frameId=popString(BitType.BIT_16,"UTF-8");
        this.msec=popLong();
        this.type=popByte();
        this.flashIndex=popByte();
        // ShapeMoveData is read last whatever the type value is, because unmarshall does not
        // branch on type.
        this.shapeMoveData= (ShapeMoveData) popMarshallable(ShapeMoveData.class);
    }

    @Override
    public String toString() {
        return "ShapeOperateReqPacket{" +
                "frameId='" + frameId + '\'' +
                ", msec=" + msec +
                ", type=" + type +
                ", flashIndex=" + flashIndex +
                ", shapeMoveData=" + shapeMoveData +
                '}';
    }
}
