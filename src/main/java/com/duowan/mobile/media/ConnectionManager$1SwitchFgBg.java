package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class ConnectionManager$1SwitchFgBg implements Runnable {
    final ConnectionManager manager;

    private final boolean isBackground;

    ConnectionManager$1SwitchFgBg(ConnectionManager connectionmanager, boolean flag) {
        this.manager = connectionmanager;
        isBackground = flag;
    }

    /**
     * Only mode 303 tells the SDK about foreground or background. Unlike most tasks, 304 is also
     * logged as not supported.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                manager.mYYMediaService.getMediaSDKInstance().switchBetweenForgroundBackground(isBackground);
                return;
        }
        YLog.debug(this, "Not supported");
    }
}
