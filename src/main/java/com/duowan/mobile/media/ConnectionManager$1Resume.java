package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class ConnectionManager$1Resume implements Runnable {
    final ConnectionManager manager;

    ConnectionManager$1Resume(ConnectionManager connectionmanager) {
        this.manager = connectionmanager;
    }

    /**
     * Restores the value saved by Pause. Without an earlier Pause it is false, so mAudioEnable
     * becomes false. Mode 304 is silent.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                manager.mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(manager.mAudioStatusBeforePause);
                manager.mAudioEnable = manager.mAudioStatusBeforePause;
                return;

            case 304:
                return;
        }
        YLog.debug(this, "Not supported");
    }
}
