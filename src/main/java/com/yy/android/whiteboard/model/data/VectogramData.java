/*
 * Turns one whiteboard drawing into a compressed little-endian byte stream and back, and builds
 * converted copies. parseFromPaintStream decompresses, then parsePaintStream reads a type int, a
 * common head, a body chosen by type and a common tail; parseToPaintStream writes the same
 * sections with the pack methods and compresses the result. Each pack method must write exactly
 * the fields, sizes and order its unpack partner reads, since nothing in the stream marks where a
 * section ends. The copy constructor maps coordinates through a ConvertInfo, using CONVERT_MAP to
 * pick which types get their corners mapped.
 */
package com.yy.android.whiteboard.model.data;

import android.graphics.Point;

import com.yy.android.whiteboard.utils.ByteUtils;
import com.yy.android.whiteboard.utils.ZipUtil;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class VectogramData {
    private static final String TAG = "VectogramData";
    /**
     * Indexed by type: entries 0, 1, 2 and 4 are true, 3 (the brush) and 5 are false; needConvert
     * reads it to decide whether the copy constructor maps beginX to endY. It is public, static
     * and not final, so a change here affects every later copy.
     */
    public static boolean[] CONVERT_MAP = { true, true, true, false, true, false };

    // 类型定义
    private static final int VECTOGRAM_RECTANGLE_VALUE = 0;
    private static final int VECTOGRAM_ELLIPSE_VALUE = 1;
    private static final int VECTOGRAM_ARROW_VALUE = 2;
    private static final int VT_VECTOGRAM_BRUSH_VALUE = 3;
    private static final int VT_VECTOGRAM_EDIT_VALUE = 4;

    // 共通
    public int type                  = 0;  /*/ VECTOGRAM_TYPE*/
    public int version               = 0;  /* 绘图版本*/
    public String frameUid            = null;  /* 保存帧的uid*/
    public String paintUid            = null;  /* 绘图数据的uid*/
    public String paintUidModifiedFrom = null;  /*如果修改了UNDO等操作，修改的是哪一个的绘图数据的paintUid*/
    public int color                 = 0;  /*《绘图颜色》*/
    public byte penWidth             = 0;  /*《笔宽度》*/
    public byte modifyType           = 0;  /*VectorModifyType*/
    public int creatorUid            = 0;  /* 涂鸦的创建者*/
    /*矩形、椭圆、箭头*/
    public int beginX                = 0;
    public int beginY                = 0;
    public int endX                  = 0;
    public int endY                  = 0;
    /*画笔*/
    public int pointNum              = 0;
    /**
     * For a brush, packBrush writes the first pointNum entries, so the list must hold at least
     * that many; unpackBrush fills it with exactly pointNum points.
     */
    public List<VectorPoint> listPoint;
    /*是否对pointNum个点进行了转换*/
    public boolean pointChanged      = false;

    /*编辑*/
    public FontData font;
    public String text;

    /**
     * Returns null when ZipUtil.decompressData gives null; a null paintStream is not checked here,
     * and PaintData.parsePaintStream guards against it before calling.
     */
    public static VectogramData parseFromPaintStream(byte[] paintStream) {
        byte[] paintStreamBytes = ZipUtil.decompressData(paintStream, 0);
        if (paintStreamBytes != null) {
            return parsePaintStream(paintStreamBytes);
        } else {
            return null;
        }
    }

    /**
     * Serializes with parseVectogramDataToPaintStream, then compresses the whole returned array,
     * trailing zero bytes included.
     */
    public static byte[] parseToPaintStream(VectogramData vectogramData) {
        byte[] paintStreamBytes = parseVectogramDataToPaintStream(vectogramData);
        if (paintStreamBytes != null) {
            return ZipUtil.compress(paintStreamBytes);
        } else {
            return null;
        }
    }

    /**
     * Reads in order: type int; head (version int, frameUid and paintUid as 16-bit-length strings,
     * color int, penWidth byte); a body picked by type; tail (modifyType byte,
     * paintUidModifiedFrom string). For a type outside 0 to 4 no body is read, so the tail is
     * taken from the bytes right after the head.
     */
    private static VectogramData parsePaintStream(byte[] paintSreamBytes) {
        VectogramData vectogramData = null;
        ByteBuffer buffer = ByteBuffer.wrap(paintSreamBytes);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        vectogramData = new VectogramData();
        vectogramData.type = ByteUtils.popInt(buffer);
        unpackVectogramBase(buffer, vectogramData);
        switch (vectogramData.type) {
            case VECTOGRAM_RECTANGLE_VALUE:
                unpackRectangle(buffer, vectogramData);
                break;
            case VECTOGRAM_ELLIPSE_VALUE:
                unpackEllipse(buffer, vectogramData);
                break;
            case VECTOGRAM_ARROW_VALUE:
                unpackArrow(buffer, vectogramData);
                break;
            case VT_VECTOGRAM_BRUSH_VALUE:
                unpackBrush(buffer, vectogramData);
                break;
            case VT_VECTOGRAM_EDIT_VALUE:
                unpackEdit(buffer, vectogramData);
                break;
            default:
                break;

        }

        unpackVectogramBaseEnd(buffer, vectogramData);

        return vectogramData;
    }

    /**
     * Example: a brush with 100 points gets 8192 + 800 = 8992 bytes. buffer.array() returns the
     * whole backing array, so the result is the allocated length, with zero bytes after the
     * written tail; parsePaintStream stops at the tail and never reads them. Text and uid strings
     * share the fixed 8192 bytes with the other fields.
     */
    private static byte[] parseVectogramDataToPaintStream(VectogramData vectogramData) {
        // 8192 bytes for the fields, plus 8 bytes for each point of a brush.
        ByteBuffer buffer = ByteBuffer.allocate(8 * 1024 + 8 * vectogramData.pointNum);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        ByteUtils.pushInt(buffer, vectogramData.type);
        packVectogramBase(buffer, vectogramData);
        // Rectangle, ellipse and arrow share one body of four shorts, and their unpack methods
        // read that same layout.
        switch (vectogramData.type) {
            case VECTOGRAM_RECTANGLE_VALUE:
            case VECTOGRAM_ELLIPSE_VALUE:
            case VECTOGRAM_ARROW_VALUE:
                packShapePoints(buffer, vectogramData);
                break;
            case VT_VECTOGRAM_BRUSH_VALUE:
                packBrush(buffer, vectogramData);
                break;
            case VT_VECTOGRAM_EDIT_VALUE:
                packEdit(buffer, vectogramData);
                break;
            default:
                break;
        }
        packVectogramBaseEnd(buffer, vectogramData);

        return buffer.array();
    }

    /**
     * Each coordinate is cast to short, so values outside -32768 to 32767 wrap: 40000 is written
     * as -25536 and read back as -25536.
     */
    private static void packShapePoints(ByteBuffer buffer, VectogramData vectogramData) {
        buffer.putShort((short) vectogramData.beginX);
        buffer.putShort((short) vectogramData.beginY);
        buffer.putShort((short) vectogramData.endX);
        buffer.putShort((short) vectogramData.endY);
    }

    /**
     * Layout must match unpackEdit: four shorts, the text, a zero int in the slot unpackEdit
     * skips, five font ints, eight font bytes, then 64 zero bytes as sixteen ints.
     */
    private static void packEdit(ByteBuffer buffer, VectogramData vectogramData) {
        packShapePoints(buffer, vectogramData);
        ByteUtils.pushString(buffer, vectogramData.text, BitType.BIT_16);
        ByteUtils.pushInt(buffer, 0);
        // A missing font is written as a fresh FontData, whose fields are all 0 or false.
        FontData font = vectogramData.font != null ? vectogramData.font : new FontData();
        ByteUtils.pushInt(buffer, font.lfHeight);
        ByteUtils.pushInt(buffer, font.lfWidth);
        ByteUtils.pushInt(buffer, font.lfEscapement);
        ByteUtils.pushInt(buffer, font.lfOrientation);
        ByteUtils.pushInt(buffer, font.lfWeight);
        // Flags go out as 1 or 0; unpackEdit reads only 1 as true.
        ByteUtils.pushByte(buffer, (byte) (font.lfItalic ? 1 : 0));
        ByteUtils.pushByte(buffer, (byte) (font.lfUnderline ? 1 : 0));
        ByteUtils.pushByte(buffer, (byte) (font.lfStrikeOut ? 1 : 0));
        ByteUtils.pushByte(buffer, font.lfCharSet);
        ByteUtils.pushByte(buffer, font.lfOutPrecision);
        ByteUtils.pushByte(buffer, font.lfClipPrecision);
        ByteUtils.pushByte(buffer, font.lfQuality);
        ByteUtils.pushByte(buffer, font.lfPitchAndFamily);
        for (int i = 0; i < 16; i++) {
            buffer.putInt(0);
        }
    }

    /**
     * Always builds a new FontData, so the result never shares a font object with another drawing.
     */
    private static void unpackEdit(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        vectogramData.beginX = ByteUtils.popShort(buffer);
        vectogramData.beginY = ByteUtils.popShort(buffer);
        vectogramData.endX = ByteUtils.popShort(buffer);
        vectogramData.endY = ByteUtils.popShort(buffer);

        vectogramData.text = ByteUtils.popString(buffer, BitType.BIT_16, "UTF-8");
        // skipped field
        ByteUtils.popInt(buffer);
        FontData font = new FontData();
        font.lfHeight = ByteUtils.popInt(buffer);
        font.lfWidth = ByteUtils.popInt(buffer);
        font.lfEscapement = ByteUtils.popInt(buffer);
        font.lfOrientation = ByteUtils.popInt(buffer);
        font.lfWeight = ByteUtils.popInt(buffer);
        font.lfItalic = ByteUtils.popByte(buffer) == 1;
        font.lfUnderline = ByteUtils.popByte(buffer) == 1;
        font.lfStrikeOut = ByteUtils.popByte(buffer) == 1;
        font.lfCharSet = ByteUtils.popByte(buffer);
        font.lfOutPrecision = ByteUtils.popByte(buffer);
        font.lfClipPrecision = ByteUtils.popByte(buffer);
        font.lfQuality = ByteUtils.popByte(buffer);
        font.lfPitchAndFamily = ByteUtils.popByte(buffer);
        // Consumes the sixteen zero ints packEdit writes, so the tail is read from the right
        // offset.
        for (int i = 0; i < 16; i++) {
            buffer.getInt();
        }
        vectogramData.font = font;
        return;
    }

    /**
     * Each point is two ints, 8 bytes. A count that is negative or larger than the remaining bytes
     * allow is rejected: with 50 bytes left at most 6 points fit, so a count of 7 gives pointNum 0
     * and an empty list. After a rejection the tail is read from just past the count.
     */
    private static void unpackBrush(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }
        vectogramData.pointNum = ByteUtils.popInt(buffer);
        if (vectogramData.pointNum < 0 || vectogramData.pointNum > buffer.remaining() / 8) {
            vectogramData.pointNum = 0;
            vectogramData.listPoint = new ArrayList<>();
            return;
        }
        List<VectorPoint> points = new ArrayList<>(vectogramData.pointNum);
        for (int i = 0; i < vectogramData.pointNum; i++) {
            int pointX = ByteUtils.popInt(buffer);
            int pointY = ByteUtils.popInt(buffer);
            VectorPoint point = new VectorPoint();
            point.m_x = pointX;
            point.m_y = pointY;
            points.add(point);
        }

        vectogramData.listPoint = points;
    }

    /**
     * Writes the count, then pointNum points as x and y ints; listPoint must hold at least
     * pointNum entries, or List.get throws.
     */
    private static void packBrush(ByteBuffer buffer, VectogramData vectorData) {
        if (buffer == null || vectorData == null) {
            return;
        }

        ByteUtils.pushInt(buffer, vectorData.pointNum);
        for (int i = 0; i < vectorData.pointNum; i++) {
            VectorPoint point = vectorData.listPoint.get(i);
            ByteUtils.pushInt(buffer, point.m_x);
            ByteUtils.pushInt(buffer, point.m_y);
        }
    }

    /**
     * Same four-short layout as the rectangle and ellipse; each short widens to int and keeps its
     * sign.
     */
    private static void unpackArrow(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        vectogramData.beginX = ByteUtils.popShort(buffer);
        vectogramData.beginY = ByteUtils.popShort(buffer);
        vectogramData.endX = ByteUtils.popShort(buffer);
        vectogramData.endY = ByteUtils.popShort(buffer);
    }

    private static void unpackEllipse(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }
        vectogramData.beginX = ByteUtils.popShort(buffer);
        vectogramData.beginY = ByteUtils.popShort(buffer);
        vectogramData.endX = ByteUtils.popShort(buffer);
        vectogramData.endY = ByteUtils.popShort(buffer);

        return;
    }

    private static void unpackRectangle(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        vectogramData.beginX = ByteUtils.popShort(buffer);
        vectogramData.beginY = ByteUtils.popShort(buffer);
        vectogramData.endX = ByteUtils.popShort(buffer);
        vectogramData.endY = ByteUtils.popShort(buffer);
    }

    /**
     * Reads the head in the order packVectogramBase writes it; modifyType and paintUidModifiedFrom
     * sit in the tail, after the body.
     */
    private static void unpackVectogramBase(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        vectogramData.version = ByteUtils.popInt(buffer);
        vectogramData.frameUid = ByteUtils.popString(buffer, BitType.BIT_16, "UTF-8");
        vectogramData.paintUid = ByteUtils.popString(buffer, BitType.BIT_16, "UTF-8");
        vectogramData.color = ByteUtils.popInt(buffer);
        vectogramData.penWidth = ByteUtils.popByte(buffer);
        return;
    }

    private static void packVectogramBase(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        ByteUtils.pushInt(buffer, vectogramData.version);
        ByteUtils.pushString(buffer, vectogramData.frameUid, BitType.BIT_16);
        ByteUtils.pushString(buffer, vectogramData.paintUid, BitType.BIT_16);
        ByteUtils.pushInt(buffer, vectogramData.color);
        ByteUtils.pushByte(buffer, vectogramData.penWidth);
        return;
    }

    private static void unpackVectogramBaseEnd(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        vectogramData.modifyType = ByteUtils.popByte(buffer);
        vectogramData.paintUidModifiedFrom = ByteUtils.popString(buffer, BitType.BIT_16, "UTF-8");
        return;
    }

    private static void packVectogramBaseEnd(ByteBuffer buffer, VectogramData vectogramData) {
        if (buffer == null || vectogramData == null) {
            return;
        }

        ByteUtils.pushByte(buffer, vectogramData.modifyType);
        ByteUtils.pushString(buffer, vectogramData.paintUidModifiedFrom, BitType.BIT_16);
        return;
    }

    /**
     * Font settings carried only by the edit type, read and written by packEdit and unpackEdit as
     * five ints, three flags and five bytes, in field order.
     */
    public static class FontData {
        public int lfHeight;
        public int lfWidth;
        public int lfEscapement;
        public int lfOrientation;
        public int lfWeight;
        public boolean lfItalic;
        public boolean lfUnderline;
        public boolean lfStrikeOut;
        public byte lfCharSet;
        public byte lfOutPrecision;
        public byte lfClipPrecision;
        public byte lfQuality;
        public byte lfPitchAndFamily;
    }

    /**
     * One brush point; each coordinate takes 4 bytes on the wire.
     */
    public static class VectorPoint {
        public int m_x;
        public int m_y;
    }

    public VectogramData() {
    }

    /**
     * Copies the common fields, then maps coordinates through convertInfo. creatorUid, pointNum
     * and pointChanged are not copied and keep their defaults; font and text are shared
     * references, not copies.
     */
    public VectogramData(VectogramData data, ConvertInfo convertInfo) {
        type = data.type;
        version = data.version;
        frameUid = data.frameUid;
        paintUid = data.paintUid;
        paintUidModifiedFrom = data.paintUidModifiedFrom;
        color = data.color;
        penWidth = data.penWidth;
        modifyType = data.modifyType;

        if (convertInfo == null) {
            // Without a ConvertInfo, one built from point (0,0) and factor 1.0f is used.
            convertInfo = new ConvertInfo(new Point(0, 0), 1.0f);
        }
        // beginX to endY are set only for types CONVERT_MAP marks true; for a brush (type 3) they
        // stay 0 whatever the source held.
        if (needConvert(type)) {
            beginX = convertInfo.changeX(data.beginX);
            beginY = convertInfo.changeY(data.beginY);
            endX = convertInfo.changeX(data.endX);
            endY = convertInfo.changeY(data.endY);
        }

        // listPoint is always a new list; it gets mapped copies of the source points only when the
        // source list exists and its pointChanged is false, and stays empty otherwise.
        listPoint = new ArrayList<>();
        if (data.listPoint != null && data.pointChanged == false) {
            for (VectorPoint point : data.listPoint) {
                VectorPoint tempPoint = new VectorPoint();
                tempPoint.m_x = convertInfo.changeX(point.m_x);
                tempPoint.m_y = convertInfo.changeY(point.m_y);
                listPoint.add(tempPoint);
            }
        }
        font = data.font;
        text = data.text;
    }

    /**
     * Out-of-range types give false: type 7 lies past the six entries, and type 5 is false by the
     * map itself.
     */
    private boolean needConvert(int type) {
        if (type < 0 || type >= CONVERT_MAP.length) {
            return false;
        }
        return CONVERT_MAP[type];
    }

    @Override
    public String toString() {
        return "VectogramData{" +
                "type=" + type +
                ", version=" + version +
                ", frameUid='" + frameUid + '\'' +
                ", paintUid='" + paintUid + '\'' +
                ", paintUidModifiedFrom='" + paintUidModifiedFrom + '\'' +
                ", color=" + color +
                ", penWidth=" + penWidth +
                ", modifyType=" + modifyType +
                ", creatorUid=" + creatorUid +
                ", beginX=" + beginX +
                ", beginY=" + beginY +
                ", endX=" + endX +
                ", endY=" + endY +
                ", pointNum=" + pointNum +
                ", listPoint=" + listPoint +
                ", pointChanged=" + pointChanged +
                ", font=" + font +
                ", text='" + text + '\'' +
                '}';
    }
}
