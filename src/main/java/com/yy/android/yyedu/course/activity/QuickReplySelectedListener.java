/*
 * Passes the phrase chosen in QuickReplyWindow unchanged to ChannelActivity.trySendChat.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.course.widget.QuickReplyWindow.OnChatSelectedListener;

class QuickReplySelectedListener implements OnChatSelectedListener {

    final ChannelActivity activity;

    QuickReplySelectedListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatSelected(String content) {
        activity.trySendChat(content);
    }

}
