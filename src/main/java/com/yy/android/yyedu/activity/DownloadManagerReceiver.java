package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the category screen when the download manager is to be opened; the class centre below
 * opens it.
 */
class DownloadManagerReceiver extends BroadcastReceiver {
	final CategoryCourseListActivity activity;

	DownloadManagerReceiver(CategoryCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
