package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class ConnectionManager$1Disconnect implements Runnable {
    final ConnectionManager manager;

    ConnectionManager$1Disconnect(ConnectionManager connectionmanager) {
        this.manager = connectionmanager;
    }

    /**
     * The session is deactivated before it is released. Mode 304 does nothing, and other modes are
     * only logged.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                manager.mYYMediaService.getMediaSDKInstance().jobSessionSetActive(false);
                manager.mYYMediaService.getMediaSDKInstance().jobSessionRelease();
                return;

            case 304:
                return;
        }
        YLog.debug(this, "Not supported");
    }
}
