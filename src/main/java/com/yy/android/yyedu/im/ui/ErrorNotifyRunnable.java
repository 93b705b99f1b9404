/*
 * Runnable that SendCallback posts to the UI thread after a send error, redrawing the chat list so
 * the failed state shows.
 */
package com.yy.android.yyedu.im.ui;

class ErrorNotifyRunnable implements Runnable {
    final SendCallback callback;

    ErrorNotifyRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.sendTask.activity.adapter.notifyDataSetChanged();
    }
}
