/*
 * Ends the live video through mChannelSession.videoLiveClose when run and logs the result at info.
 * With no session, nothing is closed and a separate info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class VideoLiveCloseTask implements Runnable {
    final MediaVideoImp videoImp;

    VideoLiveCloseTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.info(this, "videoLiveClose result %b", Boolean.valueOf(this.videoImp.mChannelSession.videoLiveClose()));
        } else {
            YLog.info(this, "[call] MediaVideoImp.videoLiveClose mChannelSession is null");
        }
    }
}
