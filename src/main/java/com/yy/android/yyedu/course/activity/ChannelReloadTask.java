/*
 * Runnable that calls showBeforeClassWeb on the activity it was built with, each time it runs.
 */
package com.yy.android.yyedu.course.activity;

class ChannelReloadTask implements Runnable {
    final ChannelActivity activity;

    ChannelReloadTask(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void run() {
        activity.showBeforeClassWeb();
    }
}
