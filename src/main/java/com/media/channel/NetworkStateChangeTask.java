/*
 * Forwards one network state value to mChannelSession.onNetworkStateChange when run. The value is
 * stored as given, and with no session it is dropped after an info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class NetworkStateChangeTask implements Runnable {
    final int networkState;
    final MediaVideoImp videoImp;

    NetworkStateChangeTask(MediaVideoImp videoImp, int networkState) {
        this.videoImp = videoImp;
        this.networkState = networkState;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.onNetworkStateChange(this.networkState);
        } else {
            YLog.info(this, "[call] MediaVideoImp.onNetworkStateChange mChannelSession is null");
        }
    }
}
