/*
 * Shuts down mMediaInterface and then clears both mChannelSession and mMediaInterface, so the
 * session tasks here that run afterwards take their null branch and only log.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class UninitializeTask implements Runnable {
    final MediaVideoImp videoImp;

    UninitializeTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        YLog.info(this, "[call] MediaInterface to uninitialize");
        // mMediaInterface is not null-checked, so a second run of this task throws
        // NullPointerException.
        this.videoImp.mMediaInterface.uninitialize();
        this.videoImp.mChannelSession = null;
        this.videoImp.mMediaInterface = null;
    }
}
