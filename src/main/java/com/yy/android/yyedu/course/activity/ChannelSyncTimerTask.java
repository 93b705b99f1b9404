package com.yy.android.yyedu.course.activity;

import java.util.TimerTask;

class ChannelSyncTimerTask extends TimerTask {
    final ChannelActivity activity;

    ChannelSyncTimerTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the UI thread; podiumUid is narrowed to int.
        activity.eduSuitHandler.sendStatusReport(activity.subSid, (int) activity.podiumUid, activity.localUid);
    }
}
