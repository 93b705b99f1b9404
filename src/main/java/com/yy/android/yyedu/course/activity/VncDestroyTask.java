/*
 * A Runnable that calls vncWrapper.onDestroy and logs before and after, so the log shows whether
 * the call returned.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;

class VncDestroyTask implements Runnable {
    final ChannelActivity activity;

    VncDestroyTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        Logger2.log("ChannelActivity", "vncWrapper.onDestroy");
        this.activity.vncWrapper.onDestroy();
        Logger2.log("ChannelActivity", "vnc onDestroy end");
    }
}
