/*
 * Leaves the live-course list for the course center. It first broadcasts a request to switch tabs,
 * then opens YYClassCenterActivity and finishes this page.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

class OnLineLiveCourseSwitchClickListener implements View.OnClickListener {

    final OnLineLiveCourseListActivity activity;

    OnLineLiveCourseSwitchClickListener(OnLineLiveCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 切换到课程中心tab
        activity.sendBroadcast(new Intent("com.yy.android.yyedu.action_switch_to_course_center_tab"));
        activity.startActivity(new Intent(activity, YYClassCenterActivity.class));
        // Finishing keeps this list out of the back stack after the switch.
        activity.finish();
    }
}
