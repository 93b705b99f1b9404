/*
 * A broadcast receiver that finishes its LoginKickoffFragmentActivity on every broadcast it
 * receives. The intent's action and extras are not checked.
 */
package com.yy.android.yyedu.course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginKickoffReceiver extends BroadcastReceiver {
    final LoginKickoffFragmentActivity activity;

    LoginKickoffReceiver(LoginKickoffFragmentActivity loginKickoffFragmentActivity) {
        this.activity = loginKickoffFragmentActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
