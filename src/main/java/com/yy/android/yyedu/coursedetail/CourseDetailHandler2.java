package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.yyedu.util.UiUtils;

/**
 * Updates the course detail screen from loaded course data and one-shot UI events.
 */
class CourseDetailHandler2 extends Handler {
	final CourseDetailActivity activity;

	CourseDetailHandler2(CourseDetailActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			if (activity.course == null) {
				// With no course loaded, the loading layout is switched to state 2 and no views
				// update.
				activity.loadingLayout.setState(2);
				return;
			}
			Log.i("555", activity.course.toString());
			activity.updateViews();
			return;
		}
		case 2:
			// The progress dialog is dismissed whether or not the course loaded.
			activity.dismissProgressDialog();
			if (activity.course != null) {
				Log.i("555",activity.course.toString());
				activity.updateViews();
				// The pending action runs only after the views reflect the newly loaded course.
				if (activity.pendingAction == 2) {
					activity.showBuyOptions();
				} else if (activity.pendingAction == 1) {
					activity.openClassroom();
				}
				
				if (!TextUtils.isEmpty(activity.pendingToast)) {
					UiUtils.showToast(activity, activity.pendingToast);
					// It is cleared after showing, so the toast appears once.
					activity.pendingToast = null;
				}
			}
			return;
		case 3:
			activity.enterButton.setText("进入课堂");
			return;
		case 4:
			UiUtils.showToast(activity, "收藏课程后，可在\"我的课程\"-\"录播收藏\"中方便收看");
			return;
		}
	}
}
