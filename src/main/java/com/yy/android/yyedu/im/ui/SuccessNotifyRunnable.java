/*
 * Runnable that SendCallback posts to the UI thread after a successful send, redrawing the chat
 * list with the updated state.
 */
package com.yy.android.yyedu.im.ui;

class SuccessNotifyRunnable implements Runnable {
    final SendCallback callback;

    SuccessNotifyRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.sendTask.activity.adapter.notifyDataSetChanged();
    }
}
