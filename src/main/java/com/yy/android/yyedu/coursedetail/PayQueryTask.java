/*
 * Polling loop that asks the server about the order identified by the owner's extraInfo. It
 * reports the outcome to the activity's UI handler as message 12, with the text in obj. It blocks
 * whichever thread runs it and repeats until a code other than 2001 arrives.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Message;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.bean.Result;
import com.yy.android.yyedu.data.QueryPayRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.EduWebServerUtil;
import com.yy.android.yyedu.service.BroadcastSender;

class PayQueryTask implements Runnable {

    final AlipayResultRunnable owner;

    PayQueryTask(AlipayResultRunnable alipayResultRunnable) {
        owner = alipayResultRunnable;
    }

    @Override
    public void run() {
        // Set only by a code that ends polling. It stays false after a null result or an
        // ApiException, so those cases retry with no limit.
        boolean queryOk = false;

        while (!queryOk) {

            try {
                // The wait comes before the first query too, so the first check happens about 3 s
                // after start. An interrupt only cuts the current wait short and is logged.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Logger2.error(this, e);
            }

            try {

                Result<QueryPayRes> result = EduWebServerUtil.queryOrder(owner.extraInfo);
                if (result != null) {

                    int res = (result.getCode());
                    String desc = result.getMessage();

                    // A new Message is made on each attempt, but it is sent only for codes that
                    // show a text; for 2001 and 2005 it is discarded.
                    Message mes = new Message();
                    mes.what = 12;
                    switch (res) {
                        // Success shows a fixed text instead of the server's message, and it also
                        // broadcasts the buy-course success event.
                        case 0:
                            mes.obj = "购买课程成功";
                            owner.activity.uiHandler.sendMessage(mes);
                            BroadcastSender.sendBuyCourseSuccess();
                            queryOk = true;

                            break;

                        // Falls out of the switch with queryOk still false, so the loop sleeps
                        // again and re-queries.
                        case 2001:
                            // still in progress, query again
                            break;

                        // 2002, 2003, 2004 and 2009 all behave the same: they show the server
                        // message and stop polling.
                        case 2002:
                            mes.obj = desc;
                            owner.activity.uiHandler.sendMessage(mes);
                            queryOk = true;

                            break;

                        case 2003:
                            mes.obj = desc;
                            owner.activity.uiHandler.sendMessage(mes);
                            queryOk = true;

                            break;

                        case 2004:
                            mes.obj = desc;
                            owner.activity.uiHandler.sendMessage(mes);
                            queryOk = true;

                            break;

                        // Stops polling silently, with no message to the UI.
                        case 2005:
                            queryOk = true;

                            break;

                        case 2009:
                            mes.obj = desc;
                            owner.activity.uiHandler.sendMessage(mes);
                            queryOk = true;

                            break;

                        // Any unlisted code is handled like the listed failures: the server
                        // message is shown and polling ends.
                        default:
                            mes.obj = desc;
                            owner.activity.uiHandler.sendMessage(mes);
                            queryOk = true;

                            break;

                    }

                }
            } catch (ApiException e) {
                Logger2.error(this, e);
            }

        }

    }

}
