package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;

class RobotHeartBeatTask implements Runnable {
    final ChannelActivity activity;

    RobotHeartBeatTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        Logger2.log("ChannelActivity", "robotHeartBeat run... heartBeatPeriod = " + this.activity.heartBeatPeriod);
        this.activity.robotSuitHandler.sendHeartBeatRequest(this.activity.subSid, this.activity.sid, this.activity.extraOnlineCount);
        // heartBeatPeriod is read on each run, so a changed period applies from the next
        // beat; the chain repeats until removed.
        this.activity.uiHandler.postDelayed(this.activity.robotHeartBeatTask, this.activity.heartBeatPeriod);
    }
}
