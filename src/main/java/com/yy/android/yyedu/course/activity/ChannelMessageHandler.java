/*
 * Runs the chat-line display steps on ChannelActivity by message id. Message 101 calls
 * showChatLines and 102 calls shrinkChatLines, each receiving this handler.
 */
package com.yy.android.yyedu.course.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** 消息逻辑更新类 */
class ChannelMessageHandler extends Handler {
    private WeakReference<ChannelActivity> activityRef;

    /**
     * No looper is passed, so the handler binds to the looper of the thread that constructs it.
     */
    public ChannelMessageHandler(ChannelActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ChannelActivity activity = activityRef.get();
        // Messages are dropped, not deferred, while chatHistoryWindow is showing or after the
        // activity is collected.
        if (activity == null || (activity.chatHistoryWindow != null && activity.chatHistoryWindow.isShowing())) {
            return;
        }
        switch (msg.what) {
            case 101:
                activity.showChatLines(this);
                break;
            case 102:
                activity.shrinkChatLines(this);
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
