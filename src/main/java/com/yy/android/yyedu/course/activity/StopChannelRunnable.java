package com.yy.android.yyedu.course.activity;

/**
 * Wraps showDesktopShareLoading() so it can be posted or scheduled as a Runnable.
 */
class StopChannelRunnable implements Runnable {

    final ChannelActivity activity;

    StopChannelRunnable(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDesktopShareLoading();
    }

}
