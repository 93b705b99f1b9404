/*
 * Captures width, height and frame rate and, when run, passes them to
 * mChannelSession.setVideoConfig in that order. When there is no session, the values are dropped
 * and an info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class SetVideoConfigTask implements Runnable {
    final int videoFps;
    final int videoHeight;
    final int videoWidth;
    final MediaVideoImp videoImp;

    SetVideoConfigTask(MediaVideoImp videoImp, int videoWidth, int videoHeight, int videoFps) {
        this.videoImp = videoImp;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            // The argument order is width, height, fps, unlike the field order in the declarations
            // above, so swapping fields here would silently transpose the dimensions.
            this.videoImp.mChannelSession.setVideoConfig(this.videoWidth, this.videoHeight, this.videoFps);
        } else {
            YLog.info(this, "[call] MediaVideoImp.setVideoConfig mChannelSession is null");
        }
    }
}
