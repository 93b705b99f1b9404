/*
 * Opens the video stream identified by sid and streamId when run, using the session held by
 * MediaVideoImp. With no session it only logs at info.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class StartVideoTask implements Runnable {
    final MediaVideoImp videoImp;
    final long sid;
    final long streamId;

    StartVideoTask(MediaVideoImp videoImp, long sid, long streamId) {
        this.videoImp = videoImp;
        this.sid = sid;
        this.streamId = streamId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            boolean openVideoStream = this.videoImp.mChannelSession.openVideoStream(this.sid, this.streamId);
            // Only streamId and the boolean result are logged, and sid is left out. A false result
            // goes no further than this debug line.
            YLog.debug(this, "startVideo streamid: %d result %b", Long.valueOf(this.streamId), Boolean.valueOf(openVideoStream));
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.startVideo mChannelSession is null");
    }
}
