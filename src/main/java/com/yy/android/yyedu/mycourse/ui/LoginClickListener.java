/*
 * Starts the login flow when the need-login text is tapped, asking LoginController to require
 * login on behalf of the course fragment.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;

class LoginClickListener implements View.OnClickListener {

    final MyCourseFragment owner;

    LoginClickListener(MyCourseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LoginController loginController = LoginController.getInstance();
        loginController.requireLoginFromFragment(owner);
    }

}
