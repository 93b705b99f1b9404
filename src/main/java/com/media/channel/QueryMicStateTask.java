package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Posts result 203 with 1 if the microphone is open and 2 if it is closed, as OpenMicTask and
 * CloseMicTask do. Without a session nothing is posted.
 */
class QueryMicStateTask implements Runnable {
    final MediaVideoImp videoImp;

    QueryMicStateTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            int i = 2;
            if (this.videoImp.mChannelSession.isMicphoneOpened()) {
                i = 1;
            }
            this.videoImp.notifyEvent(203, new MicStateInfo(i));
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.queryMicState mChannelSession is null");
    }
}
