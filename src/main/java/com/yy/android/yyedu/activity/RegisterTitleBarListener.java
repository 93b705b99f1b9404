/*
 * The title bar's left button steps back through the registration web view's history, and closes
 * the activity only once there is no earlier page left.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

class RegisterTitleBarListener implements TitleBar.OnLeftClickListener {
	final RegisterActivity activity;

	RegisterTitleBarListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onLeftClick(View v, TitleBar titleBar) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
