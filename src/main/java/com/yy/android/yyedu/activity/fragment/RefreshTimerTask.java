package com.yy.android.yyedu.activity.fragment;

import java.util.TimerTask;

/**
 * Runs the periodic refresh on the UI thread.
 */
class RefreshTimerTask extends TimerTask {

	final ClassCircleFragment fragment;

	RefreshTimerTask(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.activity.runOnUiThread(fragment.delayedTask);
	}
}
