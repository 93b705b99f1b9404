/*
 * A click on the splash view triggers the activity's auto-login.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashClickListener(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void onClick(View v) {
		activity.autoLogin();
	}
}
