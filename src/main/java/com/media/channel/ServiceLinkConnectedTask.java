/*
 * Runnable that tells the channel session the service link is connected; it carries no data, and
 * without a session the notice is only logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Tells the session the service link is up.
 */
class ServiceLinkConnectedTask implements Runnable {
    final MediaVideoImp videoImp;

    ServiceLinkConnectedTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.onServiceLinkConnected();
        } else {
            YLog.info(this, "[call] MediaVideoImp.onServiceLinkConnected mChannelSession is null");
        }
    }
}
