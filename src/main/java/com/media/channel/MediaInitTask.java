package com.media.channel;

import com.duowan.mobile.mediaproxy.MediaInterface;
import com.duowan.mobile.utils.YLog;

/**
 * Creates the media interface and its channel session on the work thread, and hands the session the callback and the stats reporter.
 */
class MediaInitTask implements Runnable {
    final MediaVideoImp videoImp;

    MediaInitTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        YLog.info(this, "[call] MediaInterface to initialize");
        this.videoImp.mMediaInterface = new MediaInterface();
        this.videoImp.mMediaInterface.initialize(this.videoImp.getProtocol().getAppContext(), null);
        this.videoImp.mChannelSession = this.videoImp.mMediaInterface.getChannelSession(this.videoImp.threadHandler);
        this.videoImp.mChannelSession.setChannelSessionCallback(this.videoImp.channelSessionCallback);
        this.videoImp.mChannelSession.setStatWrapper(this.videoImp.statsReporter);
    }
}
