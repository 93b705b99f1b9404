/*
 * Result callback for one send: each outcome writes a state into sendTask's IMInfo, 0 on success
 * and 2 on failure or error, then posts a runnable to the activity's UI thread to redraw the list.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.im.protocol.IMServer;

class SendCallback extends IMServer.ResponseCallbackAdapter {
    /**
     * 发送者句柄
     */
    final SendMessageRunnable sendTask;

    SendCallback(SendMessageRunnable sendTask) {
        this.sendTask = sendTask;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Long as the message id; a result of another type throws
        // ClassCastException.
        handleSuccess((Long) result);
    }

    // 处理发送成功的结果
    public void handleSuccess(Long msgId) {
        /* 设置消息发送成功 */
        super.onSuccess(msgId);
        sendTask.info.setState(0);
        sendTask.activity.runOnUiThread(new SuccessNotifyRunnable(this));
    }

    @Override
    public void onFailed(int code) {
        /* 设置消息发送失败 */
        super.onFailed(code);
        sendTask.info.setState(2);
        sendTask.activity.runOnUiThread(new FailedNotifyRunnable(this));
    }

    @Override
    public void onError(Exception e) {
        /* 设置消息发送失败 */
        super.onError(e);
        sendTask.info.setState(2);
        sendTask.activity.runOnUiThread(new ErrorNotifyRunnable(this));
    }
}
