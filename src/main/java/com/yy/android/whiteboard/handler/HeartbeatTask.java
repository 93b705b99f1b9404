/*
 * Sends a heartbeat on the handler's message loop once every interval while the task is started,
 * and the task reposts itself after each run.
 */
package com.yy.android.whiteboard.handler;

import java.util.concurrent.atomic.AtomicBoolean;

class HeartbeatTask implements Runnable {

    final WhiteBoardHandler handler;

    private final AtomicBoolean mStart;

    private final long mInterval;

    public HeartbeatTask(WhiteBoardHandler handler, long interval) {
        this.handler = handler;
        this.mStart = new AtomicBoolean();
        this.mInterval = interval;
    }

    public void start() {
        // Because of compareAndSet, repeated start calls post the task only once. The same check
        // makes a stop before any start a no-op.
        if (this.mStart.compareAndSet(false, true)) {
            handler.mHandler.postDelayed(this, mInterval);
        }
    }

    public void stop() {
        if (this.mStart.compareAndSet(true, false)) {
            handler.mHandler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        handler.sendHeartBeat();
        // The task reposts only while it is started, so a stop that lands during sendHeartBeat
        // still ends the cycle.
        if (mStart.get()) {
            handler.mHandler.postDelayed(this, mInterval);
        }
    }
}
