/*
 * IELTS choice on the welcome screen: it reports target 1, stores target 2, asks the push service
 * to subscribe to the IELTS topic, then opens the class center and finishes the welcome screen.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;

class WelcomeIeltsClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeIeltsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportTarget(1);
        AppPrefs.setRemarkTarget(2);

        Intent subscribe = new Intent(activity, PushService.class);
        subscribe.putExtra("command", "command_sub");
        subscribe.putExtra("topic", "yyedu/app/ielts");
        activity.startService(subscribe);

        // finish runs after startActivity, so the welcome screen is not left on the back stack.
        activity.startActivity(new Intent(activity, YYClassCenterActivity.class));
        activity.finish();
    }

}
