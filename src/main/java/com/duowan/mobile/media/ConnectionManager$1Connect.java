package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class ConnectionManager$1Connect implements Runnable {
    final ConnectionManager manager;

    ConnectionManager$1Connect(ConnectionManager connectionmanager) {
        this.manager = connectionmanager;
    }

    /**
     * Mode 303 activates the SDK session, 304 returns silently, and any other mode is only logged.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                manager.mYYMediaService.getMediaSDKInstance().jobSessionSetActive(true);
                return;

            case 304:
                return;
        }
        YLog.debug(this, "Not supported");
    }
}
