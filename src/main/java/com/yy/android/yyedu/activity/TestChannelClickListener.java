/*
 * Debug click handler that enters a class channel with fixed numeric ids, the current time as both
 * times, placeholder course and teacher names, and the user's nickname.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;

class TestChannelClickListener implements View.OnClickListener {

    final TestActivity activity;

    TestChannelClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChannelActivity.enterClass(activity, 138920386, -2016072064, System.currentTimeMillis(),
                System.currentTimeMillis(), "测试课程名", "测试老师名", YYEduApplication.getNick());
    }

}
