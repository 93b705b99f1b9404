/*
 * A Runnable that forwards a stop to the channel activity's vncWrapper by calling onStop.
 */
package com.yy.android.yyedu.course.activity;

class VncStopTask implements Runnable {
    final ChannelActivity activity;

    VncStopTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        this.activity.vncWrapper.onStop();
    }
}
