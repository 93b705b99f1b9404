/*
 * Hides the soft keyboard whenever the watched view is touched; returning false leaves the touch
 * to the view's normal handling.
 */
package com.yy.android.yyedu.im.ui;

import android.view.MotionEvent;
import android.view.View;

class ImTouchListener implements View.OnTouchListener {
    final ImActivity activity;

    ImTouchListener(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard(v);
        return false;
    }
}
