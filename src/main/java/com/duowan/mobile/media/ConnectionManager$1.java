package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

import java.io.UnsupportedEncodingException;

class ConnectionManager$1 implements Runnable {
    final ConnectionManager manager;

    final String text;

    ConnectionManager$1(ConnectionManager connectionmanager, String s) {
        this.manager = connectionmanager;
        text = s;
    }

    /**
     * Only mode 303 sends; other modes drop the text without a log. Java's UTF-16 adds a
     * big-endian byte order mark, so "A" becomes FE FF 00 41.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                try {
                    // font color 0, font height -16
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionSendSessionText(text.getBytes("utf16"), 0, -16);
                } catch (UnsupportedEncodingException e) {
                    YLog.error(this, e);
                }
                return;
        }
    }
}
