/*
 * Receiver that reacts to any delivered broadcast, whatever its action, by clearing the
 * finished-class activity's course list and switching it to its need-login view.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后清空课程列表
 * <br> Location: com.yy.android.yyedu.activity
 */
class FinishedClassRefreshReceiver extends BroadcastReceiver {
    
    final FinishedClassActivity activity;

    FinishedClassRefreshReceiver(FinishedClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.courses.clear();
        activity.showNeedLogin();
    }
}
