/*
 * Asks mChannelSession to switch to camera cameraId when run. The id is passed unchecked, and with
 * no session the request is only logged at info.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class SwitchCameraTask implements Runnable {
    final int cameraId;
    final MediaVideoImp videoImp;

    SwitchCameraTask(MediaVideoImp videoImp, int cameraId) {
        this.videoImp = videoImp;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.switchCamera(this.cameraId);
        } else {
            YLog.info(this, "[call] MediaVideoImp.switchCamera mChannelSession is null");
        }
    }
}
