/*
 * Reverses AddRenderFrameBufferTask: when run, it passes the stored buffer to
 * mChannelSession.removeRenderFrameBuffer. When mChannelSession is null, nothing is removed and
 * only an info line is logged.
 */
package com.media.channel;

import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.utils.YLog;

class RemoveRenderFrameBufferTask implements Runnable {
    final RenderFrameBuffer buffer;
    final MediaVideoImp videoImp;

    RemoveRenderFrameBufferTask(MediaVideoImp videoImp, RenderFrameBuffer buffer) {
        this.videoImp = videoImp;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.removeRenderFrameBuffer(this.buffer);
        } else {
            YLog.info(this, "[call] MediaVideoImp.removeRenderFrameBuffer mChannelSession is null");
        }
    }
}
