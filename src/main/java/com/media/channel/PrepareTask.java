/*
 * Runnable that holds the join parameters (uid, sid, subSid, cookie, wan ip, isp, app ids and net
 * type) and passes them to the channel session's prepare when run.
 */
package com.media.channel;

import java.util.ArrayList;
import com.duowan.mobile.utils.YLog;

/**
 * Prepares the session for the joined channel. The result is only logged.
 */
class PrepareTask implements Runnable {
    final MediaVideoImp videoImp;
    final int uid;
    final int sid;
    final int subSid;
    final byte[] cookie;
    final int wanIp;
    final int isp;
    final ArrayList<Integer> appIds;
    final int netType;

    /**
     * The cookie array and app id list are stored as the references passed in, so run sees
     * whatever they hold at that time.
     */
    PrepareTask(MediaVideoImp videoImp, int uid, int sid, int subSid, byte[] cookie, int wanIp, int isp, ArrayList<Integer> appIds, int netType) {
        this.videoImp = videoImp;
        this.uid = uid;
        this.sid = sid;
        this.subSid = subSid;
        this.cookie = cookie;
        this.wanIp = wanIp;
        this.isp = isp;
        this.appIds = appIds;
        this.netType = netType;
    }

    @Override
    public void run() {
        // With no session yet, prepare is skipped and only logged; nothing is queued for later.
        if (this.videoImp.mChannelSession != null) {
            boolean result = this.videoImp.mChannelSession.prepare(this.uid, this.sid, this.subSid, this.cookie, this.wanIp, this.isp, this.appIds, this.netType);
            // The boolean result reaches only the debug log, so a failed prepare is not reported
            // back to whoever posted the task.
            YLog.debug(this, "prepare result %b", Boolean.valueOf(result));
        } else {
            YLog.info(this, "[call] MediaVideoImp.prepare mChannelSession is null");
        }
    }
}
