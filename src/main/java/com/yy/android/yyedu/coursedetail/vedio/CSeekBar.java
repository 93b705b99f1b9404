/*
 * A SeekBar that refuses a gesture at its first touch when the press lands in the left or right
 * padding or, while tapping is prevented, anywhere outside the thumb. Returning false from
 * ACTION_DOWN means the rest of that gesture is not delivered to it. setThumb keeps the thumb
 * drawable so its bounds can be tested.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CSeekBar extends SeekBar {

    public CSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSeekBar(Context context) {
        super(context);
    }

    /**
     * Null until setThumb is called; while it is null, pointInThumb reports false.
     */
    private Drawable mThumb;
    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        mThumb = thumb;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (pointInLeftPadding(x, y) || pointInRightPadding(x, y) || (!pointInThumb(x, y) && isPreventTapping())) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean mPreventTapping = false;


    public void setPreventTapping(boolean preventTapping) {
        mPreventTapping = preventTapping;
    }

    public boolean isPreventTapping() {
        // A device whose Build.MODEL equals this literal reports true whatever setPreventTapping
        // was given.
        if ("M9".equals(Build.MODEL)) {
            return true;
        }
        return mPreventTapping;
    }

    /**
     * 左侧padding区域，不能操作
     */
    final boolean pointInLeftPadding(int x, int y) {
        return y >= 0 && y <= getHeight() && x >= 0 && x < getPaddingLeft();
    }

    /**
     * 右侧padding区域，不能操作
     */
    final boolean pointInRightPadding(int x, int y) {
        return y >= 0 && y <= getHeight()
                && x > getWidth() - getPaddingRight() && x <= getWidth();
    }

    /**
     * 点击位置时候在Thumb内部，也可以进行拖动
     */
    final boolean pointInThumb(int x, int y) {
        if (mThumb == null) {
            return false;
        }

        Rect bounds = mThumb.getBounds();
        // Thumb bounds are relative to the padded area, so the touch is shifted by the padding
        // first; with paddingLeft 20, a touch at x 50 is compared as 30.
        int realXLocation = x - getPaddingLeft();
        int realYLocation = y - getPaddingTop();
        return realXLocation >= bounds.left && realXLocation <= bounds.right &&
                realYLocation >= bounds.top && realYLocation <= bounds.bottom;
    }
}
