/*
 * Runnable that calls the activity's animateCountdown with 3 when run.
 */
package com.yy.android.yyedu.course.activity;

class HandUpAnimationStartTask implements Runnable {
    final ChannelActivity activity;

    HandUpAnimationStartTask(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void run() {
        activity.animateCountdown(3);
    }
}
