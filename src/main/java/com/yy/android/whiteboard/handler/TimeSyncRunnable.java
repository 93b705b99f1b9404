/*
 * Sends three time-sync requests five minutes apart. Each request is stamped with the current
 * wall-clock time, split into seconds and microseconds.
 */
package com.yy.android.whiteboard.handler;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.data.req.SyncTimeReqPacket;

class TimeSyncRunnable implements Runnable {

    private static final String TAG = "WhiteBoardHandler";

    final WhiteBoardHandler handler;
    TimeSyncRunnable(WhiteBoardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        for (int i = 0; i < 3; i++) {
            final long nowMs = System.currentTimeMillis();
            // For example, nowMs 1234567 gives sec 1234 and usec 567000. usec always falls between
            // 0 and 999000.
            final int sec = (int) (nowMs / 1000);
            final int usec = (int) (nowMs % 1000 * 1000);
            SyncTimeReqPacket syncTimeReqPacket = new SyncTimeReqPacket(handler.getSession_id(),handler.mSubChannelId,usec,sec);
            YLog.info(TAG, "syncTime:" + syncTimeReqPacket.toString());
            // If the communicator is missing, that round is skipped, but the sleep still runs.
            if (handler.communicatorWrapper != null) {
                handler.communicatorWrapper.sendProtocolData(syncTimeReqPacket.marshall());
            }
            try {
                // The 300000 ms sleep is five minutes. It also follows the last send, so the
                // thread stays blocked for about fifteen minutes in total.
                Thread.sleep(300000);
            } catch (InterruptedException e) {
                YLog.error(TAG, "", e);
            }
        }
    }
}
