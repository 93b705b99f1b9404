/*
 * Runs one payment attempt for the activity: it hands orderInfo to k.a, maps the pay code parsed
 * from the returned string to a status and a text, reports the status through
 * activity.showPayResult, and posts the text as message 1 to the activity handler, which toasts
 * it. On code 9000 it also starts a PayQueryTask thread that polls the order by orderId.
 */
package com.yy.android.yyedu;

import android.os.Message;

import com.alipay.sdk.app.k;
import com.yy.android.educommon.log.Logger2;

class AlipayResultTask implements Runnable {
    final WebCourseDetailActivity activity;
    final String orderInfo;
    final String orderId;

    AlipayResultTask(WebCourseDetailActivity activity, String orderInfo, String orderId) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        k alipay = new k(activity);
        // 调用支付接口
        String result = alipay.a(orderInfo);
        Logger2.info("", "alipay result : " + result);

        int payCode = activity.parsePayCode(result);
        String desc = result;
        // 2 stays for the listed non-success codes; 9000 sets 1, 6001 sets 0, and unrecognised
        // codes set -1 and keep the raw result string as the text.
        int isSuccess = 2;
        switch (payCode) {
            case 9000: {
                isSuccess = 1;

                new Thread(new PayQueryTask(this)).start();

                desc = "支付成功";
                break;
            }
            case 4000: {
                desc = "订单支付失败";
                break;
            }
            case 8000: {
                desc = "订单处理中...";
                break;
            }
            case 6001: {
                desc = "支付已取消";
                isSuccess = 0;
                break;
            }
            case 6002: {
                desc = "支付失败:网络错误";
                break;
            }
            case -1: {
                desc = "获取支付结果失败";
                break;
            }
            default: {
                isSuccess = -1;
            }
        }

        activity.showPayResult(1, isSuccess);

        // notify
        Message msg = new Message();
        msg.what = 1;
        msg.obj = desc;
        activity.handler.sendMessage(msg);
    }
}
