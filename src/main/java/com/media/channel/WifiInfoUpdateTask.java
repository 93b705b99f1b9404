/*
 * Runnable that reads the current WifiInfo from MediaVideoImp and passes its rssi to the channel
 * session's updateWifiInfo.
 */
package com.media.channel;

import android.net.wifi.WifiInfo;
import com.duowan.mobile.utils.YLog;

/**
 * Tells the session the wifi signal (rssi) on the work thread.
 */
class WifiInfoUpdateTask implements Runnable {
    final MediaVideoImp videoImp;

    WifiInfoUpdateTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            WifiInfo info = this.videoImp.getWifiInfo();
            // A null WifiInfo skips the update silently, unlike a null session, which is logged.
            if (info != null) {
                this.videoImp.mChannelSession.updateWifiInfo(info.getRssi());
            }
        } else {
            YLog.info(this, "[call] MediaVideoImp.updateWifiInfo mChannelSession is null");
        }
    }
}
