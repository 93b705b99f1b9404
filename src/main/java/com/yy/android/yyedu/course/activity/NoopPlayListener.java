package com.yy.android.yyedu.course.activity;

import com.duowan.mobile.mediaproxy.PlayNotify.PlayListner;

/**
 * All four playback callbacks are empty, so events sent here never change the UI.
 */
class NoopPlayListener implements PlayListner {
    final ChannelActivity activity;

    NoopPlayListener(ChannelActivity channelActivity) {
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
