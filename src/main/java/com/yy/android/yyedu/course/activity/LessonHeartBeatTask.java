/*
 * A self-repeating lesson heartbeat. Each run logs, dispatches request 3171 through
 * eduSuitHandler, and posts the activity's lessonHeartBeatTask again after interval milliseconds.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;

class LessonHeartBeatTask implements Runnable {
    final ChannelActivity activity;
    final int interval;

    LessonHeartBeatTask(ChannelActivity activity, int interval) {
        this.activity = activity;
        this.interval = interval;
    }

    @Override
    public void run() {
        Logger2.log("ChannelActivity", "lessonHeartBeatTask run... heartBeatPeriod = " + interval);
        activity.eduSuitHandler.dispatchRequest(3171);
        // It reposts activity.lessonHeartBeatTask rather than this, so the chain goes on with
        // whatever task that field holds.
        activity.uiHandler.postDelayed(activity.lessonHeartBeatTask, interval);
    }
}
