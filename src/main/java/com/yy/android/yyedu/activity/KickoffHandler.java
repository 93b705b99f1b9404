/*
 * Listens on the given looper for the login kick-off message. It logs the reason, broadcasts
 * ACTION_LOGIN_KICKOFF and then calls the activity's handleLoginKickoff with true.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.os.Looper;

import com.yy.android.educommon.log.Logger2;
import com.yy.mobile.YYHandler;
import com.bratevik.outlet.LoginEvent;

class KickoffHandler extends YYHandler {

    final YYClassCenterActivity activity;

    KickoffHandler(YYClassCenterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    // login kick-off event
    @YYHandler.MessageHandler(message = 10019)
    public void onKickoff(LoginEvent.ETLoginKickoff kickoff) {
        Logger2.warn(this, "Login kick off reason: %d ", kickoff.uReason);
        // Sent before handleLoginKickoff runs, so other receivers hear of the kick-off first.
        activity.sendBroadcast(new Intent("com.yy.android.yyedu.ACTION_LOGIN_KICKOFF"));
        activity.handleLoginKickoff(true);
    }
}
