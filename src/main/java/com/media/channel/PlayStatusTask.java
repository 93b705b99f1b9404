/*
 * Runnable that carries an app id, a total time and a status to the channel session's
 * notifyPlayStatus when run.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Tells the session the play status of a stream.
 */
class PlayStatusTask implements Runnable {
    final MediaVideoImp videoImp;
    final long appId;
    final long totalTime;
    final int status;

    PlayStatusTask(MediaVideoImp videoImp, long appId, long totalTime, int status) {
        this.videoImp = videoImp;
        this.appId = appId;
        this.totalTime = totalTime;
        this.status = status;
    }

    @Override
    public void run() {
        // The session is created by a separate init task; until it exists, the status is dropped
        // and only logged, not retried.
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.notifyPlayStatus(this.appId, this.totalTime, this.status);
        } else {
            YLog.info(this, "[call] MediaVideoImp.notifyPlayStatus mChannelSession is null");
        }
    }
}
