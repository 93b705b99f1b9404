/*
 * Closes the microphone through mChannelSession and reports the resulting state as event 203.
 * Without a session it only logs at info.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class CloseMicTask implements Runnable {
    final MediaVideoImp videoImp;

    CloseMicTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            boolean closeMicphone = this.videoImp.mChannelSession.closeMicphone();
            YLog.debug(this, "closeMicphone result %b", Boolean.valueOf(closeMicphone));
            // A true result posts MicStateInfo(2) and a false one posts 1, matching
            // QueryMicStateTask, which posts 1 when isMicphoneOpened is true and 2 otherwise.
            this.videoImp.notifyEvent(203, new MicStateInfo(closeMicphone ? 2 : 1));
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.closeMic mChannelSession is null");
    }
}
