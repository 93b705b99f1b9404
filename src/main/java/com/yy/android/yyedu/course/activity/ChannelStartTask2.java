/*
 * A Runnable that calls initBeforeClassWeb on the channel activity, so that setup can be posted or
 * delayed.
 */
package com.yy.android.yyedu.course.activity;

class ChannelStartTask2 implements Runnable {
    final ChannelActivity activity;

    ChannelStartTask2(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initBeforeClassWeb();
    }
}
