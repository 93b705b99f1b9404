/*
 * Broadcast receiver that maps app-wide action strings to effects on the course detail activity:
 * it closes the activity, posts a message to one of its handlers, or does nothing. Actions it does
 * not match are ignored.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CourseDetailActionReceiver extends BroadcastReceiver {
    final CourseDetailActivity activity;

    CourseDetailActionReceiver(CourseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.yy.android.yyedu.action_start_download_manager_activity")) {
            // 点击了下载课程：关闭本Activity
            activity.finish();
        } else if (action.equals("com.yy.android.yyedu.action_bue_course_success")) {
            // 购买课程成功
            activity.backgroundHandler.sendEmptyMessage(2);
        } else if (action.equals("com.yy.android.yyedu.action_course_comment_success")) {
            // 评论课程成功：不做处理
        } else if (action.equals("com.yy.android.yyedu.action_first_see_record")) {
            // 首次看录播课程，提示收藏
            activity.uiHandler.sendEmptyMessageDelayed(4, 300);
        }
    }
}
