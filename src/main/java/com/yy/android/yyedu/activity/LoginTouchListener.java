/*
 * Touch handler for the login screen that calls clearErrors on every touch and returns false, so
 * the event is not consumed and still reaches the view's normal handling.
 */
package com.yy.android.yyedu.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * <br> Location: com.yy.android.yyedu.activity
 */
class LoginTouchListener implements View.OnTouchListener {
    
    final LoginActivity activity;

    LoginTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.clearErrors();
        return false;
    }
    
}
