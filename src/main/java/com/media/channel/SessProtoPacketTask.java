/*
 * Runnable that forwards a session proto packet's uri and data to the media side through
 * signal2Media on the channel session. The packet is held by reference until run, and with no
 * session it is only logged.
 */
package com.media.channel;

import com.bratevik.outlet.SessEvent.ETSessProtoPacket;
import com.duowan.mobile.utils.YLog;

/**
 * Hands a session proto packet to the media side.
 */
class SessProtoPacketTask implements Runnable {
    final MediaVideoImp videoImp;
    final ETSessProtoPacket packet;

    SessProtoPacketTask(MediaVideoImp videoImp, ETSessProtoPacket packet) {
        this.videoImp = videoImp;
        this.packet = packet;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.signal2Media(this.packet.uri, this.packet.data);
        } else {
            YLog.info(this, "[call] MediaVideoImp.onSessProtoPacket mChannelSession is null");
        }
    }
}
