/*
 * Runnable that hands the captured service type int to the channel session's onServiceType; if the
 * session is still null, the value is dropped after a log line.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Tells the session the service type.
 */
class ServiceTypeTask implements Runnable {
    final MediaVideoImp videoImp;
    final int type;

    ServiceTypeTask(MediaVideoImp videoImp, int type) {
        this.videoImp = videoImp;
        this.type = type;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.onServiceType(this.type);
        } else {
            YLog.info(this, "[call] MediaVideoImp.onServiceType mChannelSession is null");
        }
    }
}
