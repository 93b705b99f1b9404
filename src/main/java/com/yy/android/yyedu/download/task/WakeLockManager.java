/*
 * Shares one partial wake lock across users by counting references. Holders from newLock call
 * adjustRefCount, which acquires the lock on an increment while it is not held and releases it
 * when the count drops to zero. A private monitor guards the lock and the count. Any
 * SecurityException from the power service is caught and ignored.
 */
package com.yy.android.yyedu.download.task;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockManager {
    private static WakeLockManager instance = null;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Zero-length array used only as the monitor that guards wakeLock and refCount.
     */
    private byte[] lock = new byte[0];
    private int refCount = 0;

    public static WakeLockManager getInstance(Context context) {
        // Only the first call creates the instance and its wake lock, using the application
        // context; later calls ignore their context argument.
        if (instance == null) {
            instance = new WakeLockManager();
            instance.renewWakeLock(context.getApplicationContext(),
                            PowerManager.PARTIAL_WAKE_LOCK);
        }
        return instance;
    }

    private void renewWakeLock(Context context, int flags) {
        boolean wasHeldBeforeRenewAction = false;
        synchronized (lock) {
            try {
                if (wakeLock != null) {
                    if (wakeLock.isHeld()) {
                        wasHeldBeforeRenewAction = true;
                        wakeLock.release();
                    }
                    wakeLock = null;
                }
                wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                                .newWakeLock(PowerManager.ON_AFTER_RELEASE | flags,
                                                WakeLockManager.class.getName());
                // Not reference-counted by the system, so a single release() undoes any number of
                // acquire() calls; refCount does the counting instead.
                wakeLock.setReferenceCounted(false);
                // Re-acquires only if the replaced lock was held, so renewing keeps the held state
                // unchanged.
                if (wasHeldBeforeRenewAction) {
                    wakeLock.acquire();
                }
            } catch (SecurityException e) {
            }
        }
    }

    /**
     * Acquires on lock() whenever not held and releases only on the 1 to 0 step. For example, three
     * lock() calls followed by two unlock() calls keep it held.
     */
    void adjustRefCount(boolean locked) {
        synchronized (lock) {
            try {
                if (wakeLock != null) {
                    if (locked) {
                        refCount++;
                        if (!wakeLock.isHeld()) {
                            wakeLock.acquire();
                        }
                    } else {
                        // Decrements before comparing, so the lock is released only on the step to
                        // exactly 0.
                        if (--refCount == 0 && wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                    }
                }
            } catch (SecurityException e) {
            }
        }
    }

    public void releaseWakeLock() {
        synchronized (lock) {
            try {
                // Releases whatever refCount says and leaves the count unchanged. Because isHeld
                // is then false, the next increment acquires the lock again.
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (SecurityException e) {
            }
        }
    }

    public WakeLockHolder newLock() {
        return new WakeLockHolder(this);
    }
}
