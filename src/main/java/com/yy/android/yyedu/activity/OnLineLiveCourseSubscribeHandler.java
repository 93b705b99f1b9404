/*
 * Runs the network calls for the live-course list on the looper it is given and posts results to
 * activity.mainHandler. Code 1 fetches the channel into activity.channelRes and always answers
 * with code 1. Code 2 tries to subscribe to activity.channelId up to three times and answers with
 * 2 on success, with 4 when already subscribed, and with 3 whenever no attempt succeeded.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.SubsChannelRes;
import com.yy.android.yyedu.exception.ApiException;

class OnLineLiveCourseSubscribeHandler extends Handler {

    final OnLineLiveCourseListActivity activity;

    public OnLineLiveCourseSubscribeHandler(OnLineLiveCourseListActivity activity, Looper mainlooper) {
        super(mainlooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Clears pendingLoad first, so a load started after login is not repeated.
            case 1:
                // 查询频道信息
                activity.pendingLoad = false;
                try {
                    activity.channelRes =
                            YYEduApplication.dataCache.getChannel(activity.channelId, 100, 1);
                } catch (ApiException e) {
                    Logger2.exception(this, e);
                }

                activity.mainHandler.sendEmptyMessage(1);
                break;
            case 2:
                boolean subscribe = false;
                // With a channelId of 0 or less, nothing is attempted and no message is sent back.
                if (activity.channelId > 0) {

                    // 最多重试3次
                    for (int i = 0; i < 3; i++) {
                        try {
                            SubsChannelRes subsChannelRes = YYEduApplication.dataCache.subscribeChannel(activity.channelId);
                            if (subsChannelRes != null) {
                                int rc = subsChannelRes.getRc();
                                Logger2.info(this, "subs channel rc: %d", rc);
                                // Only rc 0 counts as subscribed. rc 3012 stops retrying without
                                // success, and any other rc, a null response or an exception moves
                                // on to the next attempt.
                                if (rc == 0) {
                                    subscribe = true;
                                    // Removing pending code 2 first leaves at most one success
                                    // message queued.
                                    activity.mainHandler.removeMessages(2);
                                    activity.mainHandler.sendEmptyMessage(2);

                                    activity.sendBroadcast(new Intent("com.yy.android.yyedu.action_subscribe_course"));
                                    // This break leaves the retry loop, not the switch, because it
                                    // sits inside the for statement.
                                    break;
                                } else if (rc == 3012) {
                                    activity.mainHandler.sendEmptyMessage(4);
                                    break;
                                }
                            }
                        } catch (ApiException e) {
                            Logger2.exception(this, e);
                        }
                    }

                    // Reached after three failed attempts or after rc 3012. Pending code 3 is
                    // removed first, so only one failure message is queued.
                    if (!subscribe) {
                        activity.mainHandler.removeMessages(3);
                        activity.mainHandler.sendEmptyMessage(3);
                    }
                }

                break;

            default:
                break;
        }
    }
}
