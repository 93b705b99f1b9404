package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Starts a server-side recording under recordId with recordPath. Both values are passed through
 * unchecked, null path included.
 */
class StartVideoServerRecordTask implements Runnable {
    final MediaVideoImp videoImp;
    final int recordId;
    final String recordPath;

    StartVideoServerRecordTask(MediaVideoImp videoImp, int recordId, String recordPath) {
        this.videoImp = videoImp;
        this.recordId = recordId;
        this.recordPath = recordPath;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.startVideoServerRecord(this.recordId, this.recordPath);
        } else {
            YLog.info(this, "[call] MediaVideoImp.startVideoServerRecord mChannelSession is null");
        }
    }
}
