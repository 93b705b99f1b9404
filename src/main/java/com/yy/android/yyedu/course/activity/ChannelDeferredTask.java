/*
 * A Runnable that hides the channel activity's top bar each time it runs.
 */
package com.yy.android.yyedu.course.activity;

class ChannelDeferredTask implements Runnable {
    final ChannelActivity activity;

    ChannelDeferredTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideTopBar();
    }
}
