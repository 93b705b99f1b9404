/*
 * Lets one user take and drop a single reference on the shared WakeLockManager. The locked flag
 * turns a repeated lock() or unlock() into a no-op, so each holder adds at most one to the count.
 */
package com.yy.android.yyedu.download.task;

public class WakeLockHolder {
    private WakeLockManager manager;
    private boolean locked;

    public WakeLockHolder(WakeLockManager manager) {
        this.manager = manager;
    }

    public synchronized void lock() {
        if (!locked) {
            manager.adjustRefCount(true);
            locked = true;
        }
    }

    public synchronized void unlock() {
        if (locked) {
            manager.adjustRefCount(false);
            locked = false;
        }
    }
}
