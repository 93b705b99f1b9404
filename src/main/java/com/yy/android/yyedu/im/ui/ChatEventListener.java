/*
 * Bridges IM server events to ImActivity: each callback except kick-off wraps its work in a small
 * Runnable and hands it to runOnUiThread, so the view changes it makes happen on the UI thread.
 * The IMInfo argument is passed on only for received messages; the focus, blur and accept
 * runnables ignore it. Kick-off instead calls connectImServer directly on the calling thread.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;

class ChatEventListener implements IMServer.IMEventListener {
    final ImActivity activity;
    ChatEventListener(ImActivity activity){
    	this.activity = activity;
    }
    @Override
    public void onReceiverMessage(final IMInfo info) {
        activity.runOnUiThread(new ReceiveMessageRunnable(this, info));
    }

    @Override
    public void onFocusInput(IMInfo input) {
        activity.runOnUiThread(new FocusInputRunnable(this));
    }

    @Override
    public void onBlurInput(IMInfo input) {
        activity.runOnUiThread(new BlurInputRunnable(this));
    }

    @Override
    public void onQueue() {
        activity.runOnUiThread(new QueueRunnable(this));
    }

    @Override
    public void onAccept(IMInfo info) {
        activity.runOnUiThread(new AcceptRunnable(this));
    }

    @Override
    public void onKickOff() {
        activity.connectImServer();
    }
    
}
