/*
 * Keeps the pull-to-refresh parent from taking a drag once the gesture has moved further
 * horizontally than vertically, so child views get horizontal swipes. A down event resets the
 * running distances, each move adds its x and y steps, and a horizontal win latches
 * non-interception for later moves.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动ListView.
 */
public class WrapHorizontalScrollListView extends PullToRefreshListView {
    private float mLX;
    private float mLY;
    private float mDX;
    private float mDY;
    private int mLastAct;
    private boolean mIntercept;

    public WrapHorizontalScrollListView(Context context) {
        this(context, null);
    }

    public WrapHorizontalScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapHorizontalScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDX = 0;
                mDY = 0;
                mLX = event.getX();
                mLY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float cx = event.getX();
                float cy = event.getY();
                // Absolute steps are summed, so back-and-forth motion counts: x moves of +5 then
                // -5 add 10.
                mDX += Math.abs(cx - mLX);
                mDY += Math.abs(cy - mLY);
                mLX = cx;
                mLY = cy;

                // 横向滑动占优时不拦截，交给子视图处理
                if (mIntercept && mLastAct == MotionEvent.ACTION_MOVE) {
                    return result;
                }
                if (mDX > mDY) {
                    mIntercept = true;
                    mLastAct = MotionEvent.ACTION_MOVE;
                    return result;
                }
            }
        }
        // Any other action, or a move where vertical distance is at least horizontal, clears the
        // latch and lets the parent decide.
        mLastAct = event.getAction();
        mIntercept = false;
        result = super.onInterceptTouchEvent(event);
        return result;
    }
}
