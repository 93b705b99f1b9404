/*
 * Main-thread handler for the course detail screen. what=1 shows the loaded detail or the error
 * state, and what=2 refreshes after a purchase broadcast and replays a deferred action. what=3
 * relabels the course button, and what=4 shows a hint toast about collected courses.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.yyedu.util.UiUtils;

class CourseDetailHandler2 extends Handler {
	final CourseDetailActivity activity;

	CourseDetailHandler2(CourseDetailActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			if (activity.courseDetail == null) {
				activity.loadingLayout.setState(2);
				return;
			}
			Log.i("555", activity.courseDetail.toString());
			activity.refreshViews();
			return;
		}
		case 2:
			activity.dismissProgressDialog();
			if (activity.courseDetail != null) {
				Log.i("555",activity.courseDetail.toString());
				activity.refreshViews();
				// pendingIndex selects the action deferred until details arrived: 2 reopens the
				// apply flow, 1 collects the course, and any other value does nothing.
				if (activity.pendingIndex == 2) {
					activity.onApplyClick();
				} else if (activity.pendingIndex == 1) {
					activity.collectCourse();
				}
				
				if (!TextUtils.isEmpty(activity.pendingTitle)) {
					UiUtils.showToast(activity, activity.pendingTitle);
					// The title is cleared after showing so that a later what=2 message does not
					// toast it again.
					activity.pendingTitle = null;
				}
			}
			return;
		case 3:
			activity.courseButton.setText("进入课堂");
			return;
		case 4:
			UiUtils.showToast(activity, "收藏课程后，可在\"我的课程\"-\"录播收藏\"中方便收看");
			return;
		}
	}
}
