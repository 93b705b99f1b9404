/*
 * Runnable that sets a ChannelSessionCallback on the channel session when run. If the session is
 * still null, the callback is kept nowhere, and MediaInitTask later installs MediaVideoImp's own
 * channelSessionCallback instead.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Sets the callback that receives the session's media events.
 */
class SetCallbackTask implements Runnable {
    final MediaVideoImp videoImp;
    final ChannelSessionCallback callback;

    SetCallbackTask(MediaVideoImp videoImp, ChannelSessionCallback callback) {
        this.videoImp = videoImp;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.setChannelSessionCallback(this.callback);
        } else {
            YLog.info(this, "[call] MediaVideoImp.setChannelSessionCallback mChannelSession is null");
        }
    }
}
