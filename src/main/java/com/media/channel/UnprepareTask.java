/*
 * Runnable that calls Unprepare on the channel session and logs the boolean it returns; before a
 * session exists, the call is skipped with a log line.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Leaves the prepared channel. The result is only logged.
 */
class UnprepareTask implements Runnable {
    final MediaVideoImp videoImp;

    UnprepareTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.debug(this, "unprepare result %b", Boolean.valueOf(this.videoImp.mChannelSession.Unprepare()));
        } else {
            YLog.info(this, "[call] MediaVideoImp.unprepare mChannelSession is null");
        }
    }
}
