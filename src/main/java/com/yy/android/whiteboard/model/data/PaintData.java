/*
 * Carries one drawing as an id and its compressed paint bytes, plus a decoded VectogramData that
 * is never marshalled. marshall and unmarshall handle paintId then paintStream, each with a 16-bit
 * length prefix. parsePaintStream decodes paintStream into drawData, and
 * paresVectogramDataToPaintStream encodes drawData back, so after drawData is edited the latter
 * must run before marshall for the change to be sent.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

public class PaintData extends Marshallable {
    private String paintId;                             /*《绘图数据的uid》*/
    private byte[] paintStream;                      /*《绘图数据》*/
    private VectogramData drawData;                    /* paintStream 解压缩后的数据*/

    @Override
    public void marshall(ByteBuffer buffer) {
        super.marshall(buffer);
        this.pushString(paintId, BitType.BIT_16);
        this.pushBytes(paintStream, BitType.BIT_16);
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);
        this.paintId = this.popString(BitType.BIT_16, "UTF-8");
        this.paintStream = this.popBytes(BitType.BIT_16);
    }

    /**
     * Leaves drawData unchanged when paintStream is null, but sets it to null when decompression
     * fails.
     */
    public void parsePaintStream() {
        if (paintStream == null) {
            return;
        }
        drawData = VectogramData.parseFromPaintStream(paintStream);
    }

    /**
     * Replaces paintStream with the compressed encoding; a null drawData leaves paintStream as it
     * was.
     */
    public void paresVectogramDataToPaintStream() {
        if (drawData == null) {
            return;
        }
        paintStream = VectogramData.parseToPaintStream(drawData);
    }

    public String getPaintId() {
        return paintId;
    }

    public void setPaintId(String paintId) {
        this.paintId = paintId;
    }

    public byte[] getPaintStream() {
        return paintStream;
    }

    public void setPaintStream(byte[] paintStream) {
        this.paintStream = paintStream;
    }

    public VectogramData getDrawData() {
        return drawData;
    }

    public void setDrawData(VectogramData drawData) {
        this.drawData = drawData;
    }

    @Override
    public int hashCode() {
        // Built from paintId alone, as equals is. A null paintId is replaced on the object itself,
        // so calling hashCode changes what getPaintId returns afterwards.
        if (paintId == null) {
            paintId = "";
        }
        return paintId.hashCode();
    }

    /**
     * Compares paintId only, so two objects with different drawings but the same id are equal, and
     * a set or map keeps just one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaintData) {
            PaintData other = (PaintData) obj;
            return paintId == null ? other.paintId == null : paintId.equals(other.paintId);
        }
        return false;
    }

    /**
     * paintStream is concatenated as an array, so the output shows its identity rather than its
     * bytes.
     */
    @Override
    public String toString() {
        return "PaintData{" +
                "paintId='" + paintId + '\'' +
                ", paintStream='" + paintStream + '\'' +
                ", drawData=" + drawData +
                '}';
    }
}
