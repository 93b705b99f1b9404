/*
 * A Runnable that forwards a start to the channel activity's vncWrapper by calling onStart.
 */
package com.yy.android.yyedu.course.activity;

class VncStartTask implements Runnable {
    final ChannelActivity activity;

    VncStartTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        this.activity.vncWrapper.onStart();
    }
}
