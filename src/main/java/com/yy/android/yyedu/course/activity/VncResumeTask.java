/*
 * A Runnable that calls vncWrapper.onResume and logs before and after, so the log shows whether
 * the call returned.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;

class VncResumeTask implements Runnable {
    final ChannelActivity activity;

    VncResumeTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        Logger2.log("ChannelActivity", "vnc onResume");
        this.activity.vncWrapper.onResume();
        Logger2.log("ChannelActivity", "vnc onResume end");
    }
}
