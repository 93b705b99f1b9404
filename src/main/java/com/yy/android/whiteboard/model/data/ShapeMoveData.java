/*
 * Reads one shape's move record from a Marshallable buffer; ShapeOperateInfo reads a list of
 * these.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

public class ShapeMoveData extends Marshallable {
    public String shapeId; //STRING16
    public short x;//x坐标
    public short y;//y坐标
    public short h;//高度
    public short w;//宽度
    public int other;//其他扩展

    /**
     * Wire order is shapeId (16-bit length, UTF-8), x, y, then h before w as shorts, then other as
     * an int; swapping h and w here would read them into each other's fields.
     */
    @Override
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);
        shapeId = this.popString(BitType.BIT_16, "UTF-8");
        x = this.popShort();
        y = this.popShort();
        h = this.popShort();
        w = this.popShort();
        other = this.popInt();
    }

    @Override
    public String toString() {
        return "ShapeMoveData{" +
                "shapeId='" + shapeId + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", h=" + h +
                ", w=" + w +
                ", other=" + other +
                '}';
    }
}
