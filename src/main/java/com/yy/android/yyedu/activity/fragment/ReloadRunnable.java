/*
 * Wraps reloadCurrentTab in a Runnable so the reload can be scheduled or queued.
 */
package com.yy.android.yyedu.activity.fragment;

class ReloadRunnable implements Runnable {

	final ClassCircleFragment fragment;

	ReloadRunnable(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.reloadCurrentTab();
	}
}
