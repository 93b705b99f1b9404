package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Starts a server-side recording under appId with programId. Both values are passed through
 * unchecked, null path included.
 */
class StartVideoServerRecordTask implements Runnable {
    final MediaVideoImp videoImp;
    final int appId;
    final String programId;

    StartVideoServerRecordTask(MediaVideoImp videoImp, int appId, String programId) {
        this.videoImp = videoImp;
        this.appId = appId;
        this.programId = programId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.startVideoServerRecord(this.appId, this.programId);
        } else {
            YLog.info(this, "[call] MediaVideoImp.startVideoServerRecord mChannelSession is null");
        }
    }
}
