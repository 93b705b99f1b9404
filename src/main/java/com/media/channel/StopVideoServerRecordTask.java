package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Stops the server-side recording identified by appId. The same id must be the one used to
 * start it.
 */
class StopVideoServerRecordTask implements Runnable {
    final int appId;
    final MediaVideoImp videoImp;

    StopVideoServerRecordTask(MediaVideoImp videoImp, int appId) {
        this.videoImp = videoImp;
        this.appId = appId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.stopVideoServerRecord(this.appId);
        } else {
            YLog.info(this, "[call] MediaVideoImp.stopVideoServerRecord mChannelSession is null");
        }
    }
}
