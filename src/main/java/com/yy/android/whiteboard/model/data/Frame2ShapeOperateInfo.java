/*
 * A decode-only record that pairs a frame id with one shape operation. unmarshall reads the id as
 * a UTF-8 string with BitType.BIT_16, then a nested ShapeOperateInfo from the same buffer.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

public class Frame2ShapeOperateInfo extends Marshallable {
    public String frameId;
    public ShapeOperateInfo shapeOperateInfo;

    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        super.unmarshall(byteBuffer);
        frameId = popString(BitType.BIT_16, "UTF-8");
        // This is read after frameId, so the sender must write the id first.
        shapeOperateInfo = (ShapeOperateInfo) popMarshallable(ShapeOperateInfo.class);
    }

    @Override
    public String toString() {
        return "Frame2ShapeOperateInfo{" +
                "frameId='" + frameId + '\'' +
                ", shapeOperateInfo=" + shapeOperateInfo +
                '}';
    }
}
