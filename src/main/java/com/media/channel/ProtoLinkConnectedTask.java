/*
 * Runnable that reports the protocol link coming up, with the captured wan ip, to the channel
 * session; when no session exists yet, the notice is dropped and only logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Tells the session the protocol link is up, with the wan ip.
 */
class ProtoLinkConnectedTask implements Runnable {
    final MediaVideoImp videoImp;
    final int wanIp;

    ProtoLinkConnectedTask(MediaVideoImp videoImp, int wanIp) {
        this.videoImp = videoImp;
        this.wanIp = wanIp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.onProtoLinkConnected(this.wanIp);
        } else {
            YLog.info(this, "[call] MediaVideoImp.onProtoLinkConnected mChannelSession is null");
        }
    }
}
