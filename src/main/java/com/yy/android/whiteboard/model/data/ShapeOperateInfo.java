/*
 * Reads a type byte, a flashIndex byte and then a list of ShapeMoveData whose count prefix is 16
 * bits wide, in that fixed order.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ShapeOperateInfo extends Marshallable {
    public byte type;
    public byte flashIndex;
    public ArrayList<ShapeMoveData> shapeMoveInfo;

    @Override
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);
        type = this.popByte();
        flashIndex = this.popByte();
        // The unchecked cast holds because popCollection is asked to build an ArrayList.
        shapeMoveInfo = (ArrayList<ShapeMoveData>) this.popCollection(ArrayList.class, ShapeMoveData.class, BitType.BIT_16, "UTF-8");
    }

    @Override
    public String toString() {
        return "ShapeOperateInfo{" +
                "type=" + type +
                ", flashIndex=" + flashIndex +
                ", shapeMoveInfo=" + shapeMoveInfo +
                '}';
    }
}
