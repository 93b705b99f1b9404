/*
 * Carries a stream type and a code rate to apply later. When run, both are passed unchanged to
 * mChannelSession.changeCodeRate; when mChannelSession is null, no rate changes and an info line
 * is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class ChangeCodeRateTask implements Runnable {
    final int codeRate;
    final MediaVideoImp videoImp;
    final int streamType;

    ChangeCodeRateTask(MediaVideoImp videoImp, int streamType, int codeRate) {
        this.videoImp = videoImp;
        this.streamType = streamType;
        this.codeRate = codeRate;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.changeCodeRate(this.streamType, this.codeRate);
        } else {
            YLog.info(this, "[call] MediaVideoImp.changeCodeRate mChannelSession is null");
        }
    }
}
