/*
 * Android service that owns at most one PushConnection. The connection is created and started in
 * onCreate, and each start intent can carry a "command" extra that subscribes to a topic, logs in
 * or logs out through it. startPushConnection runs again before each command, so a connection is
 * created if the field is empty. onDestroy detaches and logs out, then drops the connection.
 * Binding is not supported.
 */
package com.yy.android.yyedu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yy.android.yyedu.util.LogUtils;

/**
 * 后台推送服务,维护一个客户端连接
 * 
 * 
 */
public class PushService extends Service {
    private PushConnection pushConnection;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startPushConnection();
    }

    private void startPushConnection() {
        if (pushConnection == null) {
            pushConnection = new PushConnection(this);
            pushConnection.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from detach or logout is logged. If detach throws, logout is skipped
            // and the field keeps its old value.
            pushConnection.detach(this);
            pushConnection.logout();
            pushConnection = null;
        } catch (Exception e) {
            LogUtils.error("push_service", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent);
        // The default return value makes the service sticky, so the system may restart it with a
        // null intent, which handleCommand ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleCommand(Intent intent) {
        if (intent != null) {
            // 确保连接已启动
            startPushConnection();

            String command = intent.getStringExtra("command");
            LogUtils.debug(this, "PushService command: %s ", command);
            // A missing or unknown command does nothing beyond ensuring that the connection
            // exists.
            if ("command_sub".equals(command)) {
                if (pushConnection != null) {
                    String topic = intent.getStringExtra("topic");
                    LogUtils.info(this, "sub topic: %s ", topic);
                    pushConnection.subscribe(topic);
                }
            } else if ("command_logout".equals(command)) {
                if (pushConnection != null) {
                    pushConnection.logout();
                }
            } else if ("command_login".equals(command)) {
                if (pushConnection != null) {
                    pushConnection.login();
                }
            }
        }
    }

}
