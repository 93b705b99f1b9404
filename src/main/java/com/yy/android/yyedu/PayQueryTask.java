/*
 * Polls the server every three seconds for the order whose id AlipayResultTask holds, until a
 * final code arrives, and posts message 2 to the activity handler with either a success text or
 * the server's message. Code 0 also sends the buy-course broadcast, 2001 keeps polling, and 2005
 * stops without a message.
 */
package com.yy.android.yyedu;

import android.os.Message;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.bean.Result;
import com.yy.android.yyedu.data.QueryPayRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.EduWebServerUtil;
import com.yy.android.yyedu.service.BroadcastSender;

class PayQueryTask implements Runnable {
    final AlipayResultTask queryTask;

    PayQueryTask(AlipayResultTask queryTask) {
        this.queryTask = queryTask;
    }

    @Override
    public void run() {
        boolean stop = false;

        // The loop has no attempt limit: a null result, an ApiException or code 2001 leaves stop
        // false, so polling goes on until some other code comes back.
        while (!stop) {

            try {
                // 每3秒请求一次
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt is only logged, so the sleep is cut short and the query still runs
                // in the same pass.
                Logger2.error(this, e);
            }
            try {
                Result<QueryPayRes> result = EduWebServerUtil.queryOrder(queryTask.orderId);
                if (null != result) {
                    int code = result.getCode();
                    String message = result.getMessage();

                    Message msg = new Message();
                    // A fresh Message is built on each pass, but it is sent only for codes that
                    // show text.
                    msg.what = 2;
                    switch (code) {
                        case 0: {
                            msg.obj = "购买课程成功";
                            queryTask.activity.handler.sendMessage(msg);

                            // 发送购买课程成功的广播
                            BroadcastSender.sendBuyCourseSuccess();

                            stop = true;
                            break;
                        }

                        // 重试
                        case 2001: {
                            break;
                        }

                        // 退出队列:不需要发消息展示
                        case 2005: {
                            stop = true;
                            break;
                        }

                        // 退出队列:需要发送消息展示
                        case 2002:
                        case 2003:
                        case 2004:
                        case 2009:
                        // Any code not matched above also lands here, so for example 1000 ends
                        // polling and shows result.getMessage().
                        default: {
                            msg.obj = message;
                            queryTask.activity.handler.sendMessage(msg);
                            stop = true;
                            break;
                        }
                    }

                }

            } catch (ApiException e) {
                Logger2.error(this, e);
                // 数据请求失败的情况
            }
        }
    }

}
