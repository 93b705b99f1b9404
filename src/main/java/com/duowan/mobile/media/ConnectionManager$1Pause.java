package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class ConnectionManager$1Pause implements Runnable {
    final ConnectionManager manager;

    ConnectionManager$1Pause(ConnectionManager connectionmanager) {
        this.manager = connectionmanager;
    }

    public void run() {
        // Saved in every mode, before the switch. Pausing twice saves false, so the following
        // resume leaves audio off.
        manager.mAudioStatusBeforePause = manager.mAudioEnable;
        switch (manager.mWorkingMode) {
            case 303:
                manager.mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(false);
                manager.mAudioEnable = false;
                return;

            case 304:
                return;
        }
        YLog.debug(this, "Not supported");
    }
}
