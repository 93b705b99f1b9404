/*
 * Resends a frame request until the handler has info for the frame id, blocking the running thread
 * for three seconds after each try.
 */
package com.yy.android.whiteboard.handler;

import com.yy.android.whiteboard.log.YLog;

class FrameInfoRequestRunnable implements Runnable {

    private static final String TAG = "WhiteBoardHandler";

    final WhiteBoardHandler handler;
    final String frameId;
    final byte[] data;

    FrameInfoRequestRunnable(WhiteBoardHandler handler, String frameId, byte[] data) {
        this.handler = handler;
        this.frameId = frameId;
        this.data = data;
    }

    @Override
    public void run() {
        if (handler != null) {
            // Allows at most five sends. The handler is checked before each one, so info that
            // arrives after the second send stops the loop at two. An interrupt is logged, and the
            // loop goes on to its next check.
            int index = 5;
            while(handler.getFrameInfo(frameId) == null && index > 0) {
                handler.communicatorWrapper.sendProtocolData(data);
                index--;
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    YLog.error(TAG, "", e);
                }
            }
        }
    }
}
