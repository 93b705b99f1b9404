package com.yy.android.whiteboard.utils;

import android.graphics.Point;
import android.graphics.RectF;

import com.yy.android.whiteboard.model.data.ConvertInfo;

/**
 * Fitting the board into the view.
 */
public class SizeUtils {

    /**
     * Fits a board of boardWidth x boardHeight into a view of viewWidth x viewHeight, keeping its
     * aspect and centring it: 800x600 into 1000x600 gives ratio 1.0 and offset (100, 0).
     */
    public static ConvertInfo getViewRatio(int viewWidth, int viewHeight, int boardWidth, int boardHeight) {
        float widthRatio = (float) viewWidth / boardWidth;
        float heightRatio = (float) viewHeight / boardHeight;
        float ratio = Math.min(widthRatio, heightRatio);
        Point offset = new Point((int) ((viewWidth - boardWidth * ratio) / 2), (int) ((viewHeight - boardHeight * ratio) / 2));
        ConvertInfo info = new ConvertInfo(offset, ratio);
        info.widthRatio = widthRatio;
        info.heightRatio = heightRatio;
        return info;
    }

    /**
     * Sets rect to the board's area in a view of destWidth x destHeight: the view inset by the
     * offset on each side, or the whole view without a ConvertInfo.
     */
    public static void convertDestRect(RectF rect, int destWidth, int destHeight, ConvertInfo convert) {
        rect.left = 0;
        rect.top = 0;
        rect.right = destWidth;
        rect.bottom = destHeight;
        if (convert != null) {
            rect.left += convert.offset.x;
            rect.right -= convert.offset.x;
            rect.top += convert.offset.y;
            rect.bottom -= convert.offset.y;
        }
    }
}
