/*
 * Image span whose getSize reshapes the line's font metrics around the drawable's height and whose
 * draw centres the drawable vertically between the line's top and bottom.
 */
package com.yy.android.yyedu.course.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    /**
     * The default ImageSpan metrics don't fit the Chinese text height,
     * so the line metrics are adjusted around the image height here.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // With drawable height 40 and font height 32, top is 20 - 8 = 12 and bottom is 28, so
            // ascent becomes -28 and descent 12, a 40-pixel line span.
            int top = drHeight/2 - fontHeight/4;
            int bottom = drHeight/2 + fontHeight/4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Example: line top 0, bottom 60, drawable bounds bottom 40 gives transY (60 - 0 - 40) / 2
        // + 0 = 10, leaving 10 pixels above and below.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
