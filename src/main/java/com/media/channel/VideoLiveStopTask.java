/*
 * Stops live video for appId through mChannelSession.videoLiveStop when run and logs the result at
 * info. With no session, nothing is stopped and an info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class VideoLiveStopTask implements Runnable {
    final int appId;
    final MediaVideoImp videoImp;

    VideoLiveStopTask(MediaVideoImp videoImp, int appId) {
        this.videoImp = videoImp;
        this.appId = appId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.info(this, "videoLiveStop result %b", Boolean.valueOf(this.videoImp.mChannelSession.videoLiveStop(this.appId)));
        } else {
            YLog.info(this, "[call] MediaVideoImp.videoLiveStop mChannelSession is null");
        }
    }
}
