/*
 * Click listener that throttles balloon requests. An atmosphere request is sent and a bubble
 * action is reported only when balloons are enabled and more than 1000 ms have passed since the
 * last accepted click.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.stat.StatReporter;

class ClickThrottleListener implements View.OnClickListener {
    final ChannelActivity activity;

    ClickThrottleListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        long elapsed = now - activity.lastBubbleClickTime;
        // Only accepted clicks move the timestamp, so rejected clicks don't extend the wait.
        // Example: after an accepted click at t=0, a click at t=1000 is rejected and one at t=1001
        // passes.
        if (activity.balloonEnabled && elapsed > 1000) {
            activity.lastBubbleClickTime = now;
            activity.eduSuitHandler.sendAtmosphereRequest(1);
            StatReporter.reportBubbleAction(activity, activity.reportUid);
        }
    }
}
