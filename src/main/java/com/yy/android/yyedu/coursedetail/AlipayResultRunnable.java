/*
 * Settles one payment. It passes the order string to the payment SDK call and lets the activity
 * turn the returned text into a result code. It then maps that code to a user message and a
 * status, reports the status through onPayResult, and sends the message to uiHandler.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Message;

import com.alipay.sdk.app.k;
import com.yy.android.educommon.log.Logger2;

class AlipayResultRunnable implements Runnable {
    final RecorderCourseDetailActivity activity;
    final String orderInfo;
    final String extraInfo;

    AlipayResultRunnable(RecorderCourseDetailActivity activity, String orderInfo, String extraInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.extraInfo = extraInfo;
    }

    @Override
    public void run() {
        // 同步获取支付结果
        String result = new k(
                activity)
                .a(orderInfo);
        Logger2.log("",
                "alipay result : " + result);
        // 解析支付结果
        int resultCode = activity.parseResultCode(result);
        // Any code not listed below keeps status -1 and uses the raw result string as the message.
        int status = -1;
        String msg = result;
        switch (resultCode) {
        case 9000:
            msg = "支付成功";
            status = 1;
            // Only code 9000 starts a PayQueryTask on a new thread (handing it this runnable) and
            // sets payStatus to 1.
            new Thread(new PayQueryTask(this))
                    .start();
            activity.payStatus = 1;
            break;
        case 8000:
            msg = "订单处理中...";
            status = 2;
            break;
        case 4000:
            msg = "订单支付失败";
            status = 2;
            break;
        case 6001:
            msg = "支付已取消";
            status = 0;
            break;
        case 6002:
            msg = "支付失败:网络错误";
            status = 2;
            break;
        case -1:
            msg = "获取支付结果失败";
            status = 2;
            break;
        }
        // 上报支付结果
        activity.onPayResult(
                1, status);
        // Message what 11 carries the text to uiHandler, so the text is handled on the handler's
        // thread rather than here.
        Message msgObj = new Message();
        msgObj.what = 11;
        msgObj.obj = msg;
        activity.uiHandler.sendMessage(msgObj);
    }
}
