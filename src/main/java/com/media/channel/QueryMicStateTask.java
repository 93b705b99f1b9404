package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Posts result 203 with 2 if the microphone is open and 1 if it is closed. Without a session
 * nothing is posted.
 */
class QueryMicStateTask implements Runnable {
    final MediaVideoImp videoImp;

    QueryMicStateTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            int i = 1;
            if (this.videoImp.mChannelSession.isMicphoneOpened()) {
                i = 2;
            }
            this.videoImp.notifyEvent(203, new MicStateInfo(i));
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.queryMicState mChannelSession is null");
    }
}
