/*
 * Starts live video for appId through mChannelSession.videoLiveStart when run, logging both the
 * result and the app id at info. With no session, an info line is logged instead.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class VideoLiveStartTask implements Runnable {
    final int appId;
    final MediaVideoImp videoImp;

    VideoLiveStartTask(MediaVideoImp videoImp, int appId) {
        this.videoImp = videoImp;
        this.appId = appId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.info(this, "MediaVideoImp.videoLiveStart result %b, app %d", Boolean.valueOf(this.videoImp.mChannelSession.videoLiveStart(this.appId)), Integer.valueOf(this.appId));
        } else {
            YLog.info(this, "[call] MediaVideoImp.videoLiveStart mChannelSession is null");
        }
    }
}
