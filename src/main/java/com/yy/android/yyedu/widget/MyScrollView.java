/*
 * A ScrollView that offers each touch event to an optional listener first. A true return consumes
 * the event, while false or no listener falls through to normal ScrollView dispatch.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public interface DispatchTouchEventListener {
        public boolean dispatchTouchEvent(MotionEvent event);
    }

    private DispatchTouchEventListener dispatchTouchEventListener = null;

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(dispatchTouchEventListener != null && dispatchTouchEventListener.dispatchTouchEvent(ev)) {
            // the listener consumed the event, so the scroll view does not dispatch it
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setDispatchTouchEvent(DispatchTouchEventListener listener) {
        // Passing null restores plain ScrollView dispatch.
        dispatchTouchEventListener = listener;
    }
}
