/*
 * Playback listener for the desktop-share stream. On pause or resume it first checks that
 * desktop-share video is playing. It then hands the view work to DesktopSharePauseTask or
 * DesktopShareResumeTask through runOnUiThread, so the views change on the UI thread. Start and
 * end events are ignored.
 */
package com.yy.android.yyedu.course.activity;

import com.duowan.mobile.mediaproxy.PlayNotify.PlayListner;

class DesktopSharePlayListener implements PlayListner {
    final ChannelActivity activity;

    DesktopSharePlayListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void OnPlayEnd() {
    }

    @Override
    public void OnPlayPause(long pausedMs) {
        if (activity.channelVideoController.isDesktopShareVideoPlaying()) {
            activity.runOnUiThread(new DesktopSharePauseTask(this));
        }
    }

    @Override
    public void OnPlayResume(long pausedMs) {
        if (activity.channelVideoController.isDesktopShareVideoPlaying()) {
            activity.runOnUiThread(new DesktopShareResumeTask(this));
        }
    }

    @Override
    public void OnPlayStart() {
    }
}
