/*
 * A Runnable that calls vncWrapper.onPause and logs before and after, so the log shows whether the
 * call returned.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;

class VncPauseTask implements Runnable {
    final ChannelActivity activity;

    VncPauseTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        Logger2.log("ChannelActivity", "vnc onPause");
        this.activity.vncWrapper.onPause();
        Logger2.log("ChannelActivity", "vnc onPause end");
    }
}
