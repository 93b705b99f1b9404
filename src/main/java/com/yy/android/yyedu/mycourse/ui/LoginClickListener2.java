/*
 * Starts the login flow from the my-course fragment when the "need login" text is tapped.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;

/**
 * 需要登陆的情况，用户选择登陆事件
 */
class LoginClickListener2 implements View.OnClickListener {
    final MyCourseFragment2 fragment;

    LoginClickListener2(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The login result comes back through the fragment's onActivityResult, which reloads the
        // courses once the user is logged in.
        LoginController.getInstance().requireLoginFromFragment(fragment);
    }
}
