/*
 * Runnable that turns channel voice on or off through switchChannelVoice on the channel session;
 * the returned boolean reaches only the debug log, and with no session the request is logged and
 * dropped.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Switches the channel voice on or off.
 */
class SwitchVoiceTask implements Runnable {
    final MediaVideoImp videoImp;
    final boolean on;

    SwitchVoiceTask(MediaVideoImp videoImp, boolean on) {
        this.videoImp = videoImp;
        this.on = on;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.debug(this, "switchVoice result %b", Boolean.valueOf(this.videoImp.mChannelSession.switchChannelVoice(this.on)));
        } else {
            YLog.info(this, "[call] MediaVideoImp.switchVoice mChannelSession is null");
        }
    }
}
