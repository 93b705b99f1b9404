/*
 * The scan screen's button asks the login controller to require login from this activity, and does
 * nothing else.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;

class ScanButtonClickListener implements View.OnClickListener {
	final ScanChannelActivity activity;

	ScanButtonClickListener(ScanChannelActivity scanChannelActivity) {
		this.activity = scanChannelActivity;
	}

	@Override
	public void onClick(View v) {
		LoginController.getInstance().requireLogin(activity);
	}
}
