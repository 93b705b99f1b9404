/*
 * Click handler for the finished-class screen that asks the login controller to require a login,
 * passing that activity as the argument.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;

/**
 * 点击后要求登陆
 * <br> Location: com.yy.android.yyedu.activity
 */
class FinishedClassClickListener implements android.view.View.OnClickListener {
    
    final FinishedClassActivity activity;

    FinishedClassClickListener(FinishedClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginController.getInstance().requireLogin(activity);
    }
}
