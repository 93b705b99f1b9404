/*
 * Runnable that, when run, hides the activity's status view and then shows the VNC view.
 */
package com.yy.android.yyedu.course.activity;

class ChannelRefreshTask implements Runnable {
    final ChannelActivity activity;

    ChannelRefreshTask(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void run() {
        activity.hideStatusView();
        activity.showVncView();
    }
}
