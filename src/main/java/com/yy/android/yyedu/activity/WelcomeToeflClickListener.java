/*
 * TOEFL choice on the welcome screen: it reports target 2 but stores target 1, asks the push
 * service to subscribe to the TOEFL topic, then opens the class center.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;

class WelcomeToeflClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeToeflClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportTarget(2);
        AppPrefs.setRemarkTarget(1);

        Intent subscribe = new Intent(activity, PushService.class);
        subscribe.putExtra("command", "command_sub");
        subscribe.putExtra("topic", "yyedu/app/toefl");
        activity.startService(subscribe);

        // Finishing right after starting the class center removes the welcome screen from the back
        // stack.
        activity.startActivity(new Intent(activity, YYClassCenterActivity.class));
        activity.finish();
    }

}
