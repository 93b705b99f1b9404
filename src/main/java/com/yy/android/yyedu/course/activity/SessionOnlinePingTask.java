/*
 * A self-repeating session online ping. Each run raises onlinePingCount and sends an online
 * request for sid whose context string carries the count. It then posts onlinePingTask again after
 * 10 seconds.
 */
package com.yy.android.yyedu.course.activity;

import com.bratevik.outlet.SessRequest;

class SessionOnlinePingTask implements Runnable {
    final ChannelActivity activity;

    SessionOnlinePingTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        this.activity.onlinePingCount++;
        SessRequest.SessOnlineReq sessOnlineReq = new SessRequest.SessOnlineReq(this.activity.sid, this.activity.sid);
        // With a count of 3, the context reads "hello mobileYY 3".
        sessOnlineReq.setCtx("hello mobileYY " + this.activity.onlinePingCount);
        this.activity.courseApp.getSession().sendRequest(sessOnlineReq);
        this.activity.uiHandler.postDelayed(this.activity.onlinePingTask, 10000L);
    }
}
