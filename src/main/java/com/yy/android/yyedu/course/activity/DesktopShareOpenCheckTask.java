/*
 * Runnable that tries joinVnc. When that returns false, it logs the failure and posts
 * DesktopShareFailToastTask to the UI thread, so the toast runs there whatever thread calls this.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;

class DesktopShareOpenCheckTask implements Runnable {
    final ChannelActivity activity;

    DesktopShareOpenCheckTask(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void run() {
        if (!activity.joinVnc()) {
            Logger2.error("rdsdk", "桌面分享打开失败");
            activity.runOnUiThread(new DesktopShareFailToastTask(this));
        }
    }
}
