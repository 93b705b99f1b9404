/*
 * Exposes a login method to page JavaScript. Calling it asks LoginController to require login from
 * the browser activity.
 */
package com.yy.android.yyedu.activity;

import android.webkit.JavascriptInterface;

import com.yy.android.yyedu.login.LoginController;

/**
 * 提供给js调用的登陆接口
 *
 */
public class LoginJsInterface {

    final BrowserActivity activity;

    public LoginJsInterface(BrowserActivity activity) {
        this.activity = activity;
    }

	@JavascriptInterface
	public void login() {// 登录
		LoginController.getInstance().requireLogin(activity);
	}

}
