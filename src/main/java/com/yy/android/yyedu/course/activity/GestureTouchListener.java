/*
 * Touch listener that passes every touch event to a GestureDetector driven by GestureListener. It
 * also defines touchArea, the region where a history fling must start.
 */
package com.yy.android.yyedu.course.activity;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yy.android.whiteboard.utils.ScreenTool;

class GestureTouchListener implements View.OnTouchListener {
    final ChannelActivity activity;
    private GestureDetector gestureDetector;
    RectF touchArea;
    private GestureDetector.OnGestureListener gestureListener;

    public GestureTouchListener(ChannelActivity activity, Context context) {
        super();
        this.activity = activity;

        gestureListener = new GestureListener(this);

        gestureDetector = new GestureDetector(context, gestureListener);

        // touchArea covers the left 70% of the screen width at full height from the origin. For
        // example, a 1080x1920 screen gives 0,0 to 756,1920. The area is computed once in the
        // constructor.
        float width = (float) (ScreenTool.getScreenPix(context).widthPixels * 0.7);
        float height = (float) ScreenTool.getScreenPix(context).heightPixels;
        touchArea = new RectF(0, 0, width, height);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);

    }
}
