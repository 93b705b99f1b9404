/*
 * Stores one audio setting as a key and a value, both ints, and applies it through
 * mChannelSession.setAudioConfig when run. With a null session, the setting is dropped and an info
 * line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class SetAudioConfigTask implements Runnable {
    final int configKey;
    final int configValue;
    final MediaVideoImp videoImp;

    SetAudioConfigTask(MediaVideoImp videoImp, int configKey, int configValue) {
        this.videoImp = videoImp;
        this.configKey = configKey;
        this.configValue = configValue;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.setAudioConfig(this.configKey, this.configValue);
        } else {
            YLog.info(this, "[call] MediaVideoImp.setAudioConfig mChannelSession is null");
        }
    }
}
