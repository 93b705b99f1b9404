/*
 * Runs three ChannelActivity tasks on the given looper by message id: 1 sends the on-ready
 * request, 2 sends the robot login, and 3 starts a network check. Messages that arrive after the
 * activity is collected are ignored.
 */
package com.yy.android.yyedu.course.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** UI更新相关Handler */
class ChannelUiHandler extends Handler {
    private WeakReference<ChannelActivity> activityRef;

    public ChannelUiHandler(Looper looper, ChannelActivity activity) {
        super(looper);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ChannelActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                activity.sendOnReadyRequest();
                break;
            case 2:
                activity.sendRobotLogin();
                break;
            // NetworkCheckTask posts message 3 again 10 seconds after each check, so this case
            // keeps the network check repeating.
            case 3:
                activity.startNetworkCheck();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
