package com.yy.android.yyedu.course.activity;

/**
 * Wraps showDesktopShareTip() so it can be posted or scheduled as a Runnable.
 */
class ResumeChannelRunnable implements Runnable {

    final ChannelActivity activity;

    ResumeChannelRunnable(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDesktopShareTip();
    }

}
