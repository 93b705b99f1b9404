/*
 * Sends one login request for a sub-channel and blocks the calling thread for 20 seconds. If the
 * handler has not marked a login response by then, it reports a timeout to the communicator.
 */
package com.yy.android.whiteboard.handler;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.data.req.LoginReq;

class LoginRunnable implements Runnable {

    private static final String TAG = "WhiteBoardHandler";
    private static final long LOGIN_TIMOUT = 20000L;

    final WhiteBoardHandler handler;
    final int subChannelId;
    LoginRunnable(WhiteBoardHandler handler,int subChannelId) {
        this.handler = handler;
        this.subChannelId = subChannelId;
    }

    @Override
    public void run() {
        LoginReq loginReq = new LoginReq(subChannelId,handler.appName);
        byte[] data = loginReq.marshall();
        handler.communicatorWrapper.sendProtocolData(data);
        try {
            Thread.sleep(LOGIN_TIMOUT);
        } catch (InterruptedException e) {
            YLog.error(TAG, "", e);
        }
        // The flag is read once, after the full wait. A response that arrives at any time within
        // the 20 seconds prevents the timeout callback.
        if (!handler.loginResponsed) {
            handler.communicatorWrapper.onLoginTimeout();
        }
    }
}
