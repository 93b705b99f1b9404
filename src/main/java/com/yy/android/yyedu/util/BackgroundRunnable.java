/*
 * Runs task.transform on the input on whatever thread executes it. It then posts a
 * DeliverResultRunnable to the handler, so the result reaches target.deliverResult on the
 * handler's thread; owner is passed along unchanged.
 */
package com.yy.android.yyedu.util;

import android.os.Handler;

class BackgroundRunnable implements Runnable {
    final ProgressTask owner;
    private final BackgroundTask task;
    private final Object input;
    private final ProgressTask target;
    private final Handler handler;

    public BackgroundRunnable(ProgressTask owner, BackgroundTask task, Object input,
            ProgressTask target, Handler handler) {
        this.owner = owner;
        this.task = task;
        this.input = input;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void run() {
        Object result = task.transform(input);
        DeliverResultRunnable deliver = new DeliverResultRunnable(owner, result, target);
        handler.post(deliver);
    }
}
