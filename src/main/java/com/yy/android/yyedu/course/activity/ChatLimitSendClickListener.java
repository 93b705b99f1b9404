package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.StringRes;
import com.yy.android.yyedu.course.models.ChatLineWrapper;

/**
 * Opens the chat input dialog unless chat is muted. Muting for everyone is checked before muting
 * for this user, so only one warning line is added.
 */
class ChatLimitSendClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChatLimitSendClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 需要聊天限言文案
        if (activity.chatMutedAll) {
            activity.chatLines.add(new ChatLineWrapper(null, ChannelActivity.buildWarnText(activity,
                    activity.getString(StringRes.chat_limited))));
            // Pending 101 messages are removed first, so repeated taps leave just one 101 message
            // queued.
            activity.chatHandler.removeMessages(101);
            activity.chatHandler.sendEmptyMessage(101);
        } else if (activity.chatMutedSelf) {
            activity.chatLines.add(new ChatLineWrapper(null, ChannelActivity.buildWarnText(activity,
                    activity.getString(StringRes.chat_limited_me))));
            activity.chatHandler.removeMessages(101);
            activity.chatHandler.sendEmptyMessage(101);
        } else {
            activity.showChatInputDialog();
        }
    }

}
