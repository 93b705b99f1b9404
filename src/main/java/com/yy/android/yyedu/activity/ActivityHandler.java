/*
 * Forwards each message posted to this handler to the activity's onHandleMessage, holding the
 * activity only through a weak reference so queued messages do not keep it reachable.
 */
package com.yy.android.yyedu.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {
	private WeakReference<BaseActivity> activityRef;

	public ActivityHandler(BaseActivity activity) {
		activityRef = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseActivity activity = activityRef.get();// 获取WeakReference中的对象

		// Messages that arrive after the activity has been collected are dropped.
		if (activity != null) {
			activity.onHandleMessage(activity, msg);
		}
	}
}
