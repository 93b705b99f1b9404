/*
 * Handles network change broadcasts for ChannelActivity. Losing connectivity shows a toast and
 * closes the screen. A connection that is not Wi-Fi shows a mobile-data warning dialog, at most
 * once.
 */
package com.yy.android.yyedu.course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.educommon.widget.CommonDialogBuilder;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.course.utils.PrefUtils;

class NetworkChangeReceiver extends BroadcastReceiver {

    final ChannelActivity activity;

    NetworkChangeReceiver(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils2.isNetworkConnected()) {
            // 没有网络
            UiUtils.showToast(activity, "网络已断开,请检查网络,重新进入教室");
            activity.finish();
        } else {
            // 移动网络

            if (!activity.networkWarnShown && !NetworkUtils2.isWifiConnected(context) && PrefUtils.networkWarnOpened(context)) {
                // The flag is set before the dialog shows and is not reset here, so the warning
                // appears once per activity instance, and only while the user's preference enables
                // it.
                activity.networkWarnShown = true;
                new CommonDialogBuilder(activity)
                        .setMessage("您正处于2G/3G网络下，听课会耗费您的流量，建议在WIFI环境下听课")
                        .setNegativeButton(StringRes.i_know, null).show();
            }
        }
    }

}
