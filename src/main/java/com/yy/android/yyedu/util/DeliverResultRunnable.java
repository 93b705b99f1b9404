/*
 * Posted by BackgroundRunnable onto the handler's thread, it passes the transformed value to the
 * target's deliverResult.
 */
package com.yy.android.yyedu.util;

class DeliverResultRunnable implements Runnable {

    final ProgressTask owner;
    private final Object value;
    private final ProgressTask target;

    public DeliverResultRunnable(ProgressTask owner, Object value, ProgressTask target) {
        this.owner = owner;
        this.value = value;
        this.target = target;
    }

    @Override
    public void run() {
        target.deliverResult(value);
    }
}
