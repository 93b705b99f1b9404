package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.widget.GuideWindow;

class ChatGuideTask implements Runnable {
    final ChannelActivity activity;

    ChatGuideTask(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void run() {
        // channelParent is read when the task runs, not when it is built.
        GuideWindow.show(this.activity, this.activity.channelParent, LayoutRes.chat_guide);
    }
}
