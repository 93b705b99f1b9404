/*
 * Bridge exposed to the registration page's JavaScript. sendCommand parses the page's data as a
 * registration result, shows a completion toast, asks for login when parsing yields a result, and
 * closes the registration activity.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.RegistResult;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.UiUtils;

import java.io.IOException;

public class RegisterJsInterface {
	final RegisterActivity activity;
	Context context;

	RegisterJsInterface(RegisterActivity registerActivity, Context context) {
		this.activity = registerActivity;
		this.context = context;
	}

	@JavascriptInterface
	public void sendCommand(String cmd, String data) {
		// The cmd argument is only logged and does not change what happens.
		Logger2.info("MyJavaScriptInterface.sendCommand", "cmd=" + cmd
				+ ", data=" + data);
		try {
			// If parsing throws IOException, the toast, login and finish are all skipped and only
			// the error is logged.
			RegistResult bean = JsonUtils.fromJson(data, RegistResult.class);
			UiUtils.showToast(context, "注册完成");
			if (bean != null) {
				Logger2.info(this, "Register success,and login start!");
				LoginController.getInstance().requireLogin(activity);
			}
			activity.finish();
		} catch (IOException e) {
			Logger2.error("RegisterActivity", e);
		}
	}
}
