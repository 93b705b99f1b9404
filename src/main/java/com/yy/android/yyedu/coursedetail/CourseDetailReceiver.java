/*
 * Receives app-wide broadcasts for the course detail screen. Opening the download manager finishes
 * this activity, and a successful purchase sends what=2 to the detail handler. A first record view
 * posts what=4 to the UI handler after 300 ms, and a comment success is received without action.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CourseDetailReceiver extends BroadcastReceiver {
	final CourseDetailActivity activity;

	CourseDetailReceiver(CourseDetailActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.yy.android.yyedu.action_start_download_manager_activity")) {
			activity.finish();
		} else if (action.equals("com.yy.android.yyedu.action_bue_course_success")) {
			activity.handler.sendEmptyMessage(2);
		} else if (action.equals("com.yy.android.yyedu.action_course_comment_success")) {
			// 评论成功时无需处理
		} else if (action.equals("com.yy.android.yyedu.action_first_see_record")) {
			activity.uiHandler.sendEmptyMessageDelayed(4, 300);
		}
	}

}
