/*
 * Runnable that passes the wan ip and isp captured at construction to the MediaVideoImp channel
 * session when run; if the session has not been created yet, the update is dropped and only
 * logged.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

/**
 * Tells the session the wan ip and isp that login reported.
 */
class LoginWanIpTask implements Runnable {
    final MediaVideoImp videoImp;
    final int wanIp;
    final int isp;

    LoginWanIpTask(MediaVideoImp videoImp, int wanIp, int isp) {
        this.videoImp = videoImp;
        this.wanIp = wanIp;
        this.isp = isp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.updateLbsWanIp(this.wanIp, this.isp);
        } else {
            YLog.info(this, "[call] MediaVideoImp.onLoginWanIp mChannelSession is null");
        }
    }
}
