/*
 * Runnable that calls hideBeforeClassWeb on the activity it was built with when it runs.
 */
package com.yy.android.yyedu.course.activity;

class ChannelStartTask implements Runnable {
    final ChannelActivity activity;

    ChannelStartTask(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void run() {
        activity.hideBeforeClassWeb();
    }
}
