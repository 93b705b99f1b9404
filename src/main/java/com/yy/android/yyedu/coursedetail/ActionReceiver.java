/*
 * Broadcast receiver tied to one course-detail activity that maps three action strings to effects
 * on it: one finishes the activity, one posts message 2 to its player handler, and one posts
 * message 4 to its UI handler after 300 ms.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {

    final RecorderCourseDetailActivity activity;

    ActionReceiver(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action must not be null, because equals is called on it; any action other than the
        // three below is ignored.
        String action = intent.getAction();

        if (action.equals("com.yy.android.yyedu.action_start_download_manager_activity")) {
            activity.finish();
        } else if (action.equals("com.yy.android.yyedu.action_bue_course_success")) {
            activity.playerHandler.sendEmptyMessage(2);
        } else if (action.equals("com.yy.android.yyedu.action_first_see_record")) {
            activity.uiHandler.sendEmptyMessageDelayed(4, 300);
        }

    }
}
