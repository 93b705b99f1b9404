package com.yy.android.yyedu.course.activity;

import java.util.TimerTask;

class ChannelSyncTimerTask extends TimerTask {
    final ChannelActivity activity;

    ChannelSyncTimerTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the UI thread; timerPeriod is narrowed to int.
        activity.sessionSender.sendSync(activity.subSid, (int) activity.timerPeriod, activity.localUid);
    }
}
