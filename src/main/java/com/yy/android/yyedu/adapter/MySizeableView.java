/*
 * A RelativeLayout that reports each size change to an optional RectChangeListener, passing new
 * and old width and height, before running the normal size-change handling.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MySizeableView extends RelativeLayout {
    RectChangeListener sizeChangeListener = null;

    public MySizeableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangeListener(RectChangeListener listener) {
        sizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (null != sizeChangeListener) {
            sizeChangeListener.onRectChanged(w, h, oldw, oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
