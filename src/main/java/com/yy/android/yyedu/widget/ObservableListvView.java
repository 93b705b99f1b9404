/*
 * A ListView that forwards every scroll change to an optional callback and also reports direction.
 * mTouchState remembers the last reported direction, so onScrollUp or onScrollDown fires once per
 * change of direction rather than on every scroll step. With no callback set, no state is tracked.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ObservableListvView extends ListView {
	public static interface OnScrollChangedCallback {
		void onScroll(int l, int t, int oldl, int oldt);
        void onScrollDown();
        void onScrollUp();
	}
	
	private OnScrollChangedCallback mOnScrollChangedCallback;
	
	/**
	 * 滚动条滚动状态
	 */
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLL_UP = 1;
    private static final int TOUCH_STATE_SCROLL_DOWN = 2;
    /**
     * Starts at rest so the first movement in either direction is reported.
     */
    private int mTouchState = TOUCH_STATE_REST;

    public ObservableListvView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public ObservableListvView(Context context) {
        this(context, null);
    }

    public ObservableListvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		if(null != mOnScrollChangedCallback) {
			
			mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
			
			// 只有新旧纵坐标都不为负时，才判断滚动方向
            if(t >= 0 && oldt >= 0) {
                // E.g. oldt 40 and t 10 reports up; a further move to t 5 reports nothing until
                // the list moves down again. Equal values report nothing.
                if(oldt > t && mTouchState != TOUCH_STATE_SCROLL_UP) {
                    mTouchState = TOUCH_STATE_SCROLL_UP;
                    mOnScrollChangedCallback.onScrollUp();
                } else if(oldt < t && mTouchState != TOUCH_STATE_SCROLL_DOWN){
                    mTouchState = TOUCH_STATE_SCROLL_DOWN;
                    mOnScrollChangedCallback.onScrollDown();
                }
            }
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	    {
	        // Touch handling is passed to ListView unchanged.
	        return super.onTouchEvent(ev);
	    }
	}
	
	public void setOnScrollChangedCallback(
			OnScrollChangedCallback onScrollChangedCallback) {
		this.mOnScrollChangedCallback = onScrollChangedCallback;
	}
}
