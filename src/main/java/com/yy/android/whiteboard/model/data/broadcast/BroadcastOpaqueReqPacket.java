/*
 * Incoming broadcast that carries the whiteboard's current opaque attributes as a list of
 * key/value strings, read after the shared session and subchannel header.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @fileName BroadcastOpaqueReqPacket
 * @description 广播当前白板的属性
 */
public class BroadcastOpaqueReqPacket extends RequestPacketBase implements Serializable {

    public static final int URI = 0x76F58;
    /**
     * 白板当前的opaque属性
     */
    public ArrayList<KeyValueString> opaque;
    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // popCollection builds an ArrayList of KeyValueString with BIT_16 width and UTF-8 text.
        // The unchecked cast relies on ArrayList.class being passed as the collection type.
        opaque = (ArrayList<KeyValueString>) popCollection(ArrayList.class, KeyValueString.class, BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        return "BroadcastOpaqueReqPacket{" +
                "opaque=" + opaque +
                '}';
    }
}
