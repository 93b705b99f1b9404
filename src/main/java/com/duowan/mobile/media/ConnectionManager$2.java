package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

import java.io.UnsupportedEncodingException;

class ConnectionManager$2 implements Runnable {
    final ConnectionManager manager;

    final String text;

    ConnectionManager$2(ConnectionManager connectionmanager, String s) {
        this.manager = connectionmanager;
        text = s;
    }

    /**
     * Same as sendPubText but through jobSessionSendSessionText3. The text is UTF-16 with a byte
     * order mark, and modes other than 303 drop it silently.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                try {
                    // font color 0, font height -16
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionSendSessionText3(text.getBytes("utf16"), 0, -16);
                } catch (UnsupportedEncodingException e) {
                    YLog.error(this, e);
                }
                return;
        }
    }
}
