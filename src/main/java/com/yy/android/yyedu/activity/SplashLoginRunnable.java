/*
 * Checks live courses first and then goes home, on the thread that the login listener starts.
 */
package com.yy.android.yyedu.activity;

class SplashLoginRunnable implements Runnable {
	final SplashLoginListener listener;

	SplashLoginRunnable(SplashLoginListener splashLoginListener) {
		this.listener = splashLoginListener;
	}

	@Override
	public void run() {
		listener.activity.checkLiveCourses();
		listener.activity.goToHome();
	}
}
