/*
 * Second IELTS choice on the welcome screen, with the same flow as the other one except that the
 * reported target is 0: it stores target 2, subscribes to the IELTS push topic, then opens the
 * class center.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;

class WelcomeIeltsDirectListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeIeltsDirectListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportTarget(0);
        AppPrefs.setRemarkTarget(2);

        // The subscription is sent as a service intent with command and topic extras; startService
        // returns before the service handles it.
        Intent subscribe = new Intent(activity, PushService.class);
        subscribe.putExtra("command", "command_sub");
        subscribe.putExtra("topic", "yyedu/app/ielts");
        activity.startService(subscribe);

        activity.startActivity(new Intent(activity, YYClassCenterActivity.class));
        activity.finish();
    }

}
