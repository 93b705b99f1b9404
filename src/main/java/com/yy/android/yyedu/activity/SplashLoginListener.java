/*
 * Reacts to the result of the splash auto-login. Success starts a new thread that checks live
 * courses and then goes home, while a login error goes home directly. All other login events are
 * ignored.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.login.LoginListener;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.ReportEvent;

class SplashLoginListener implements LoginListener {
	final SplashActivity activity;

	SplashLoginListener(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void onLoginSuccess(int serverClock, String token, long uid) {
		// The separate thread keeps checkLiveCourses and goToHome off the thread that delivers the
		// login callback.
		new Thread(new SplashLoginRunnable(SplashLoginListener.this)).start();
	}

	@Override
	public void onLoginError(int errorCode, int requestType) {
		activity.goToHome();
	}

	@Override
	public void onLogout(LoginEvent.ETLogout logout) {
	}

	@Override
	public void onReportTimeout(ReportEvent.ETReportTimeout reportTimeout) {
	}

	@Override
	public void onPicCodeRequired(LoginEvent.ETPicCode event) {
	}

	@Override
	public void onDynamicTokenRequired(LoginEvent.ETDynamicToken dynamicToken) {
	}

	@Override
	public void onDynamicTokenError(LoginEvent.ETDynamicTokenErr dynamicTokenErr) {
	}
}
