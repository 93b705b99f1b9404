package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.stat.StatReporter;

/**
 * Closes the popup, reports micActionName for the course, then leaves full-screen mode.
 */
class DismissAndSwitchClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    DismissAndSwitchClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        StatReporter.report(activity, activity.micActionName, activity.courseId);
        ChannelActivity.setFullScreenState(activity, false);
    }

}
