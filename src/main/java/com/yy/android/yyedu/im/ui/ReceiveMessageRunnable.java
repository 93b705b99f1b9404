/*
 * Appends an incoming IM message to the chat adapter on the UI thread, then schedules the
 * activity's reply delay of 500.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.im.protocol.im.common.IMInfo;

class ReceiveMessageRunnable implements Runnable{
    final ChatEventListener owner;
    final IMInfo info;
    ReceiveMessageRunnable(ChatEventListener owner, IMInfo info){
        this.owner = owner;
        this.info = info;
    }
    @Override
    public void run() {
        owner.activity.adapter.addData(info);
        owner.activity.scheduleReplyDelay(500);
    }
}
