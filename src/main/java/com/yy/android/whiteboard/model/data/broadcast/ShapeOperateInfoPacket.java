/*
 * Decodes shape-operation info. After the session header it reads msec and then a list of
 * Frame2ShapeOperateInfo entries. Both fields are public and have no getters.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.Frame2ShapeOperateInfo;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * @fileName ShapeOperateInfoPacket
 * @description 各Frame的形状操作信息
 */
public class ShapeOperateInfoPacket extends RequestPacketBase{

    public static final int URI = 0x78158;
    public long msec;
    public ArrayList<Frame2ShapeOperateInfo> frame2ShapeOperateInfos;
    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        msec=popLong();
        // popCollection rebuilds the list as an ArrayList with BIT_16 width and UTF-8 strings, and
        // the unchecked cast depends on that.
        frame2ShapeOperateInfos= (ArrayList<Frame2ShapeOperateInfo>) popCollection(ArrayList.class, Frame2ShapeOperateInfo.class,BitType.BIT_16,"UTF-8");
    }

    @Override
    public String toString() {
        return "ShapeOperateInfoPacket{" +
                "msec=" + msec +
                ", frame2ShapeOperateInfos=" + frame2ShapeOperateInfos +
                '}';
    }
}
