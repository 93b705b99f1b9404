/*
 * Touch filter that swallows an ACTION_DOWN arriving within 300 ms of the previous touch event,
 * but only while the activity's payStatus is 3.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.MotionEvent;
import android.view.View;

class DoubleTapTouchListener implements View.OnTouchListener {
    final RecorderCourseDetailActivity activity;

    DoubleTapTouchListener(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        // 300毫秒内的连续按下会被拦截
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && activity.payStatus == 3
                && System.currentTimeMillis() < activity.lastTime + 300L) {
            activity.lastTime = System.currentTimeMillis();
            handled = true;
        } else {
            // lastTime is stamped on every event, not just presses, so the 300 ms window counts
            // from the latest touch of any kind. Returning false lets the view handle the event.
            activity.lastTime = System.currentTimeMillis();
            handled = false;
        }
        return handled;
    }
}
