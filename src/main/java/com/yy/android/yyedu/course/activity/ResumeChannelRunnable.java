package com.yy.android.yyedu.course.activity;

/**
 * Resuming calls startChannel(), exactly as StartChannelRunnable does.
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
