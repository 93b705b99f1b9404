package com.yy.android.educommon.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.util.NetworkUtils2;

/**
 * Registered by PushService for connectivity changes: connects the push client again once the
 * network is back.
 */
class ConnectivityReceiver extends BroadcastReceiver {

    final PushService service;

    ConnectivityReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils2.isNetworkConnected()) {
            PushClient.getInstance().connect();
        }
    }
}
