package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

import java.io.UnsupportedEncodingException;

class ConnectionManager$3 implements Runnable {
    final ConnectionManager manager;

    final String text;

    final String nickname;

    ConnectionManager$3(ConnectionManager connectionmanager, String s, String s1) {
        this.manager = connectionmanager;
        text = s;
        nickname = s1;
    }

    /**
     * The text is UTF-16 with a byte order mark while the nickname is UTF-8, and both must be
     * non-null. Only mode 303 sends; other modes drop it.
     */
    public void run() {
        switch (manager.mWorkingMode) {
            case 303:
                try {
                    // font color 0, font height -16
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionSendSessionText2(text.getBytes("utf16"),
                            nickname.getBytes("utf8"), 0, -16);
                } catch (UnsupportedEncodingException e) {
                    YLog.error(this, e);
                }
                return;
        }
    }
}
