/*
 * Switches the channel session to subchannel subSid under sid when run, using the two values
 * captured at construction, or logs at info when mChannelSession is null.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;

class ChangeSubchannelTask implements Runnable {
    final MediaVideoImp videoImp;
    final int sid;
    final int subSid;

    ChangeSubchannelTask(MediaVideoImp videoImp, int sid, int subSid) {
        this.videoImp = videoImp;
        this.sid = sid;
        this.subSid = subSid;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            // The boolean from switchSubChannel goes only to the debug log; no event is posted, so
            // a failed switch is visible in the log alone.
            YLog.debug(this, "channge subchannel result %b", Boolean.valueOf(this.videoImp.mChannelSession.switchSubChannel(this.sid, this.subSid)));
        } else {
            YLog.info(this, "[call] MediaVideoImp.channgeSubchannel mChannelSession is null");
        }
    }
}
