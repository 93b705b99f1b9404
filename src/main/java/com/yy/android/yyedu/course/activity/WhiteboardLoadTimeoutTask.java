/*
 * Runs when the whiteboard load times out. It shows a retrying toast only if the channel activity
 * is the top activity, so nothing appears while the screen is in the background.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.whiteboard.utils.SystemUtil;

class WhiteboardLoadTimeoutTask implements Runnable {
    final ChannelActivity activity;

    WhiteboardLoadTimeoutTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        if (SystemUtil.isTopActivity(this.activity)) {
            UiUtils.showToast(this.activity, "白板加载超时,正在重试...");
        }
    }
}
