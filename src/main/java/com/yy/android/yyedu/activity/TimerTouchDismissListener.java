/*
 * Touch handler that dismisses a showing timer popup and drops the activity's reference to it,
 * then returns false so the touch is not consumed and the view still handles it.
 */
package com.yy.android.yyedu.activity;

import android.view.MotionEvent;
import android.view.View;

class TimerTouchDismissListener implements View.OnTouchListener {

    final TimerActivity activity;

    TimerTouchDismissListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        return false;
    }

}
