/*
 * Runnable that sends one chat message's content through the IMServer singleton, with a
 * SendCallback that writes the outcome back to the same IMInfo.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;

class SendMessageRunnable implements Runnable {
    /**
     * 发送者
     */
    final ImActivity activity;
    /**
     * 待发送信息
     */
    final IMInfo info;

    SendMessageRunnable(ImActivity activity, IMInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        IMServer.instance().sendChat(info.content, new SendCallback(this));
    }

}
