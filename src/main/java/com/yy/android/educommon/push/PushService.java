/*
 * Android service that drives the shared PushClient from intents. Each start command carries a
 * "command" extra, and handleCommand maps it to configure, subscribe, logout, or a uid update plus
 * connect. launch sends the init command. The other commands reach the broker only after configure
 * has started ConnectTask and a client exists; a topic subscribed earlier is kept and sent later.
 * A connectivity receiver stays registered for the service's lifetime.
 */
package com.yy.android.educommon.push;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.util.DeviceUtils;

public class PushService extends Service {

    private BroadcastReceiver connectivityReceiver;

    public PushService() {
        connectivityReceiver = new ConnectivityReceiver(this);
    }

    public static void launch(Context context, long uid) {
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("command", "command_init");
        intent.putExtra("uid", uid);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    private void initClient(long uid) {
        try {
            String persistencePath = getFilesDir().getAbsolutePath();
            // If the manifest has no meta-data, metaData is null and the next line throws; the
            // catch below prints the error and configure is never called.
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // getInt gives 0 when the key is missing, and the later cast to byte keeps only the
            // low 8 bits, so for example 300 becomes 44.
            int push_platform = metaData.getInt("push_platform");
            String push_appId = metaData.getString("push_app_id");
            // The system property "yyedu.push" (host:port), when set, points the client at another broker.
            String push_url = System.getProperty("yyedu.push", metaData.getString("push_url"));
            boolean push_debug = metaData.getBoolean("push_debug", false);
            Logger2.info(this, "Platform: %d appId: %s URL: %s ", push_platform, push_appId, push_url);
            String deviceId = DeviceUtils.getAndroidId(this);
            String appVersion = AppVersionProvider.getAppVersion(this);
            PushClient.getInstance().configure(this.getApplicationContext(), persistencePath, uid, deviceId, push_appId, (byte) push_platform, appVersion, push_url, push_debug);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver added in onCreate. logout is the only client call here; the
        // connection is not disconnected.
        unregisterReceiver(connectivityReceiver);

        PushClient.getInstance().logout();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        handleCommand(intent);

        // Returns the base Service's value, so the default restart behaviour applies.
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleCommand(Intent intent) {
        if (null == intent) {
            return;
        }

        String command = intent.getStringExtra("command");
        Logger2.info(this, "PushService command: %s ", command);
        if ("command_sub".equals(command)) {
            String topic = intent.getStringExtra("topic");
            Logger2.debug(this, "sub topic: %s ", topic);
            PushClient.getInstance().subscribe(topic);
        } else if ("command_logout".equals(command)) {
            PushClient.getInstance().logout();
        } else if ("command_login".equals(command)) {
            long uid = intent.getLongExtra("uid", 0);
            // A missing or zero uid keeps the previous one, but connect still runs.
            if (uid > 0) {
                PushClient.getInstance().setUid(uid);
            }
            PushClient.getInstance().connect();
        } else if ("command_init".equals(command)) {
            long uid = intent.getLongExtra("uid", 0);
            // A missing uid arrives as 0 and is passed on unchanged.
            initClient(uid);
        }
    }


}
