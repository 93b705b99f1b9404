/*
 * Holds the arguments of one image upload. When run, it starts the upload with a listener that
 * reads these fields back: the handler for sending, and the canvas size for the new frame.
 */
package com.yy.android.whiteboard.handler;

import com.yy.android.whiteboard.http.HttpUtils;

class UploadThumbRunnable implements Runnable {

    final WhiteBoardHandler handler;
    final String thumbPath;
    final int channelId;
    final int subChannelId;
    final long yyuid;
    final int canvasWidth;
    final int canvasHeight;

    UploadThumbRunnable(WhiteBoardHandler handler, String thumbPath, int channelId, int subChannelId, long yyuid,
                        int canvasWidth, int canvasHeight) {
        this.handler = handler;
        this.thumbPath = thumbPath;
        this.channelId = channelId;
        this.subChannelId = subChannelId;
        this.yyuid = yyuid;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    @Override
    public void run() {
        // Each run makes a new listener bound to this object. The frame id built on success uses
        // WhiteboardConfig's uid, not yyuid.
        HttpUtils.uploadWhiteboardImage(thumbPath,channelId,
                subChannelId,yyuid,new UploadListener(this));
    }
}
