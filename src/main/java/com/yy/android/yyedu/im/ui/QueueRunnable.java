/*
 * Runnable that ChatEventListener posts to the UI thread when the server reports queueing.
 */
package com.yy.android.yyedu.im.ui;

class QueueRunnable implements Runnable {
    final ChatEventListener owner;

    QueueRunnable(ChatEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
