package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Stops the server-side recording identified by recordId. The same id must be the one used to
 * start it.
 */
class StopVideoServerRecordTask implements Runnable {
    final int recordId;
    final MediaVideoImp videoImp;

    StopVideoServerRecordTask(MediaVideoImp videoImp, int recordId) {
        this.videoImp = videoImp;
        this.recordId = recordId;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.stopVideoServerRecord(this.recordId);
        } else {
            YLog.info(this, "[call] MediaVideoImp.stopVideoServerRecord mChannelSession is null");
        }
    }
}
