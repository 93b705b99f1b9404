/*
 * Playback listener whose four callbacks do nothing. It holds the activity but uses it in none of
 * them, so it fits where a listener is required and events should have no effect.
 */
package com.yy.android.yyedu.course.activity;

import com.duowan.mobile.mediaproxy.PlayNotify.PlayListner;

class EmptyPlayListener implements PlayListner {
    final ChannelActivity activity;

    EmptyPlayListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void OnPlayEnd() {
    }

    @Override
    public void OnPlayPause(long pausedMs) {
    }

    @Override
    public void OnPlayResume(long pausedMs) {
    }

    @Override
    public void OnPlayStart() {
    }
}
