package com.yy.android.yyedu.activity.fragment;

/**
 * The periodic refresh, on the UI thread: the unread messages of the bell.
 */
class DelayedRefreshRunnable implements Runnable {

	final ClassCircleFragment fragment;

	DelayedRefreshRunnable(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadUnreadCount();
	}
}
