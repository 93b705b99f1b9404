/*
 * Opens the microphone through mChannelSession, logs the result at debug level and posts event 203
 * with the resulting state. With no session, no event is posted.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class OpenMicTask implements Runnable {
    final MediaVideoImp videoImp;

    OpenMicTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            boolean openMicphone = this.videoImp.mChannelSession.openMicphone();
            YLog.debug(this, "openMicphone result %b", Boolean.valueOf(openMicphone));
            // The value starts at 1 and changes to 2 only on failure, so a successful open posts
            // MicStateInfo(1), the value QueryMicStateTask uses for an open microphone.
            int i = 1;
            if (!openMicphone) {
                i = 2;
            }
            this.videoImp.notifyEvent(203, new MicStateInfo(i));
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.openMic mChannelSession is null");
    }
}
