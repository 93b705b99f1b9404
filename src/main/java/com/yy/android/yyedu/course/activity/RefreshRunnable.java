/*
 * Runnable whose only action is hiding the channel activity's top popup.
 */
package com.yy.android.yyedu.course.activity;

class RefreshRunnable implements Runnable {
	final ChannelActivity activity;

	RefreshRunnable(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideTopPopup();
	}
}
