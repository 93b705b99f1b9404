/*
 * Blocks its thread for one second, then calls auto-login; an interrupt cuts the wait short, but
 * auto-login still runs.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.educommon.log.Logger2;

public class SplashDelayRunnable implements Runnable {
	final SplashActivity activity;

	public SplashDelayRunnable(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void run() {
		// 延时1秒
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Logger2.error("SplashActivity", e);
		}
		activity.autoLogin();
	}
}
