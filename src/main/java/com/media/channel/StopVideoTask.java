/*
 * Closes the video stream given by sid and streamId through mChannelSession when run, logging the
 * result at debug level. With no session, nothing is closed and an info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class StopVideoTask implements Runnable {
    final MediaVideoImp videoImp;
    final long sid;
    final long streamId;

    StopVideoTask(MediaVideoImp videoImp, long sid, long streamId) {
        this.videoImp = videoImp;
        this.sid = sid;
        this.streamId = streamId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.debug(this, "closeVideoStream result %b", Boolean.valueOf(this.videoImp.mChannelSession.closeVideoStream(this.sid, this.streamId)));
        } else {
            YLog.info(this, "[call] MediaVideoImp.stopVideo mChannelSession is null");
        }
    }
}
