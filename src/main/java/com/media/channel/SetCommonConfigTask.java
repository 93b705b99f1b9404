/*
 * Stores one general setting as an int key and an int value and applies it through
 * mChannelSession.setCommonConfig when run. With a null session the setting is dropped and an info
 * line is logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class SetCommonConfigTask implements Runnable {
    final int configKey;
    final int configValue;
    final MediaVideoImp videoImp;

    SetCommonConfigTask(MediaVideoImp videoImp, int configKey, int configValue) {
        this.videoImp = videoImp;
        this.configKey = configKey;
        this.configValue = configValue;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.setCommonConfig(this.configKey, this.configValue);
        } else {
            YLog.info(this, "[call] MediaVideoImp.setCommonConfig mChannelSession is null");
        }
    }
}
