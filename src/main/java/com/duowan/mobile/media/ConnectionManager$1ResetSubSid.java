package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class ConnectionManager$1ResetSubSid implements Runnable {
    final ConnectionManager manager;

    final int subSid;

    ConnectionManager$1ResetSubSid(ConnectionManager connectionmanager, int i) {
        this.manager = connectionmanager;
        subSid = i;
    }

    /**
     * Only mode 303 forwards subSid to the SDK, and mSubSid on the manager is left as it is. Mode
     * 304 is silent; other modes are logged.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                manager.mYYMediaService.getMediaSDKInstance().jobSessionSwitchSubSid(subSid);
                return;

            case 304:
                return;
        }
        YLog.debug(this, "Not supported");
    }
}
