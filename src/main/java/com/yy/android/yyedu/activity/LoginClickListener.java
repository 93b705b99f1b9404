/*
 * Click handler that forwards a click on its view to the login activity's attemptLogin method.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

/**
 * <br> Location: com.yy.android.yyedu.activity
 */
class LoginClickListener implements View.OnClickListener {
    
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptLogin();
    }
}
