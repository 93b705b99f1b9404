/*
 * Playback listener for the whiteboard video. A pause while whiteboard video is playing posts
 * WhiteboardPauseTask to show the pause tip. A resume posts WhiteboardResumeTask to hide the
 * status view. Start and end events are ignored.
 */
package com.yy.android.yyedu.course.activity;

import com.duowan.mobile.mediaproxy.PlayNotify.PlayListner;

class WhiteboardPlayListener implements PlayListner {
    final ChannelActivity activity;

    WhiteboardPlayListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void OnPlayEnd() {
    }

    @Override
    public void OnPlayPause(long pausedMs) {
        if (activity.channelVideoController.isWhiteboardVideoPlaying()) {
            activity.runOnUiThread(new WhiteboardPauseTask(this));
        }
    }

    @Override
    public void OnPlayResume(long pausedMs) {
        // Unlike pause, resume also needs the current app id to be 10051. Under any other id a
        // resume leaves the status view as it is.
        if (activity.getCurrentAppId() == 10051 && activity.channelVideoController.isWhiteboardVideoPlaying()) {
            activity.runOnUiThread(new WhiteboardResumeTask(this));
        }
    }

    @Override
    public void OnPlayStart() {
    }
}
