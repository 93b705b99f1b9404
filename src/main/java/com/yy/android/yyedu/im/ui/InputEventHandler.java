/*
 * Sends typing-state events to IMServer from the given looper's thread: message 1 starts typing,
 * message 2 is a timeout that may end it.
 */
package com.yy.android.yyedu.im.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.android.yyedu.im.protocol.IMServer;

/**
 * 输入状态事件处理Handler，统一在该handler中发送输入状态。
 * @see IMServer#sendInputEvent
 *
 */
class InputEventHandler extends Handler {

    final ImActivity activity;
    public InputEventHandler(ImActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            IMServer.instance().sendInputEvent(true, null);
            break;
        case 2:
            int localSeq;
            // Read under activity.lock so this thread sees the latest value written elsewhere.
            synchronized (activity.lock) {
                localSeq = activity.timeoutSeq;
            }
            // 序号没有变化说明期间没有新的输入，结束输入状态
            if (localSeq == msg.arg1) {
                activity.connecting = false;
                IMServer.instance().sendInputEvent(false, null);
            }
            break;
        }
    }

}
