/*
 * Prepares live video at the given quality when run, passing the static application context
 * YYApp.gContext to the session. The result and the quality are logged at debug level, and with no
 * session only an info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.YYApp;
import com.duowan.mobile.utils.YLog;

class VideoLivePrepareTask implements Runnable {
    final int quality;
    final MediaVideoImp videoImp;

    VideoLivePrepareTask(MediaVideoImp videoImp, int quality) {
        this.videoImp = videoImp;
        this.quality = quality;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            YLog.debug(this, "videoLivePrepare result %b, quality %d", Boolean.valueOf(this.videoImp.mChannelSession.videoLivePrepare(YYApp.gContext, this.quality)), Integer.valueOf(this.quality));
        } else {
            YLog.info(this, "[call] MediaVideoImp.videoLivePrepare mChannelSession is null");
        }
    }
}
