package com.yy.android.whiteboard.model.data;

import android.graphics.Point;

import com.yy.android.whiteboard.model.data.VectogramData.VectorPoint;

/**
 * Maps frame (board) coordinates to view coordinates: view = offset + board * ratio. The board
 * is fitted into the view keeping its aspect, so offset is the margin on the left and top.
 */
public class ConvertInfo {
    public Point offset;
    public float ratio;
    public float widthRatio;
    public float heightRatio;

    public ConvertInfo(Point offset, float ratio) {
        this.offset = offset;
        this.ratio = ratio;
        this.widthRatio = ratio;
        this.heightRatio = ratio;
    }

    public int changeX(int x) {
        return (int) (offset.x + x * ratio);
    }

    public int changeY(int y) {
        return (int) (offset.y + y * ratio);
    }

    /** The board point of a view point, as a new point. */
    public VectorPoint convertDstToSrc(VectorPoint point) {
        VectorPoint src = new VectorPoint();
        src.m_x = (int) ((point.m_x - offset.x) / ratio);
        src.m_y = (int) ((point.m_y - offset.y) / ratio);
        return src;
    }

    @Override
    public String toString() {
        return "ConvertInfo{" +
                "offset=" + offset +
                ", ratio=" + ratio +
                ", widthRatio=" + widthRatio +
                ", heightRatio=" + heightRatio +
                '}';
    }
}
