/*
 * Click handler that either posts a mute warning into the chat list or opens the quick-reply
 * panel. The room-wide mute is checked before the user's own mute, so its warning wins when both
 * flags are set.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.course.models.ChatLineWrapper;

class ChatLimitSendAndStartClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChatLimitSendAndStartClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 需要聊天限言文案
        if (activity.chatMutedAll) {
            activity.chatLineWrappers.add(new ChatLineWrapper(null, activity.buildWarnText(
                    activity.getString(StringRes.chat_limited))));
            // Any pending message 101 is removed before a new one is sent, so at most one stays
            // queued when clicks come fast.
            activity.messageHandler.removeMessages(101);
            activity.messageHandler.sendEmptyMessage(101);
        } else if (activity.chatMutedSelf) {
            activity.chatLineWrappers.add(new ChatLineWrapper(null, activity.buildWarnText(
                    activity.getString(StringRes.chat_limited_me))));
            activity.messageHandler.removeMessages(101);
            activity.messageHandler.sendEmptyMessage(101);
        } else {
            activity.hideTopBar();
            activity.showQuickReply();
        }
    }

}
