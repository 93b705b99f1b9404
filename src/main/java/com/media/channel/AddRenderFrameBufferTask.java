/*
 * Holds one render frame buffer until run, then adds it through the MediaVideoImp's
 * mChannelSession. If mChannelSession is null at that moment, nothing is added and only an info
 * line is logged.
 */
package com.media.channel;

import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.utils.YLog;

class AddRenderFrameBufferTask implements Runnable {
    final RenderFrameBuffer buffer;
    final MediaVideoImp videoImp;

    AddRenderFrameBufferTask(MediaVideoImp videoImp, RenderFrameBuffer buffer) {
        this.videoImp = videoImp;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        if (this.videoImp.mChannelSession != null) {
            this.videoImp.mChannelSession.addRenderFrameBuffer(this.buffer);
        } else {
            YLog.info(this, "[call] MediaVideoImp.addRenderFrameBuffer mChannelSession is null");
        }
    }
}
