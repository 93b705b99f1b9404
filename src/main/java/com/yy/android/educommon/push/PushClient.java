/*
 * Holds one process-wide MQTT push connection. configure stores identity and broker settings and
 * starts a ConnectTask thread, which creates the client and calls connect. The package-private
 * fields are shared with ConnectTask and PushCallback, which read and change them from their own
 * threads. The last requested topic is kept in topic, so it is sent once a connection exists,
 * whether the request or the connection comes first. Listener callbacks go through a weak
 * reference.
 */
package com.yy.android.educommon.push;

import android.content.Context;

import com.ibm.mqtt.IMqttClient;
import com.ibm.mqtt.MqttContext;
import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttPersistenceException;
import com.ibm.mqtt.MqttSimpleCallback;
import com.yy.android.educommon.log.Logger2;

import java.lang.ref.WeakReference;

public class PushClient {
    final static String TAG = PushClient.class.getSimpleName();
    Context context;
    private long yyUid;
    boolean debugEnabled = false;
    private byte platform;
    private String appId;
    String persistencePath;
    String brokerUrl;

    MqttContext mqttContext;
    IMqttClient client;
    MqttSimpleCallback callback = new PushCallback(this);
    WeakReference<PushListener> listener;
    private String deviceId;
    private String appVersion;
    /** The topic asked for last; held until a connected client subscribes it. */
    String topic = "";

    PushClient() {
    }

    public static PushClient getInstance() {
        return PushClientHolder.instance;
    }

    public void configure(Context context, String persistencePath, long uid, String deviceId, String appId, byte platform,
                          String appVersion, String brokerUrl, boolean debugEnabled) {
        this.context = context;
        this.persistencePath = persistencePath;
        this.yyUid = uid;
        this.deviceId = deviceId;
        this.appId = appId;
        this.platform = platform;
        this.appVersion = appVersion;
        this.brokerUrl = brokerUrl;
        this.debugEnabled = debugEnabled;

        // Each call starts a new connect thread, but once a client exists those threads return
        // without effect, so a changed brokerUrl or persistencePath does not reach the existing
        // client.
        connectAsync();
    }

    private void connectAsync() {
        Thread connectThread = new Thread(new ConnectTask(this));
        connectThread.start();
    }

    /**
     * Holds the topic; sends it only while the client exists and is connected, and a later connect
     * sends it then. Errors are logged only in debug mode.
     */
    public void subscribe(String topic) {
        this.topic = topic;
        if (client != null && client.isConnected()) {
            try {
                client.subscribe(yyUid, appId, new String[]{topic});
            } catch (MqttException e) {
                if (debugEnabled) {
                    Logger2.error(this, e);
                }
            }
        }
    }

    public void connect() {
        if (null == mqttContext) {
            mqttContext = new MqttContext();
        }
        // The context is reused but refreshed on every call, so setUid followed by connect sends
        // the new uid.
        mqttContext.setDeviceId(deviceId);
        mqttContext.setAppId(appId);
        mqttContext.setYYUid(yyUid);
        mqttContext.setPlatform(platform);
        mqttContext.setAppVersion(appVersion);
        try {
            if (null != client) {
                client.connect(mqttContext, (short) 60);
                // The connect is only queued: wait up to 10 s for the broker's answer on another
                // thread, then send the held topic.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Polls every 100 ms for at most 100 rounds, about 10 s. For example,
                            // if the broker answers after 350 ms, the check at i = 4 sees the
                            // connection and exits. subscribe is then called either way and sends
                            // only if the client is connected by then.
                            for (int i = 0; i < 100 && !client.isConnected(); i++) {
                                Thread.sleep(100);
                            }
                        } catch (InterruptedException e) {
                            return;
                        }
                        subscribe(topic);
                    }
                }).start();
            }
        } catch (MqttException e) {
            if (debugEnabled) {
                Logger2.error(this, e);
            }
        }
    }

    public void disconnect() {
        try {
            if (null != client) {
                client.disconnect();
            }
        } catch (MqttPersistenceException e) {
            if (debugEnabled) {
                Logger2.error(this, e);
            }
        }
    }

    public void logout() {
        if (null != client) {
            client.logout(yyUid, appId, (byte) 0x1);
        }
    }

    public void setUid(long uid) {
        this.yyUid = uid;
    }

    /**
     * Clears the old reference before wrapping the new one. Because only a weak reference is kept,
     * the caller must hold the listener strongly, or callbacks stop once it is collected.
     */
    public void setListener(PushListener listener) {
        if (null != this.listener) {
            this.listener.clear();
        }
        this.listener = new WeakReference<PushListener>(listener);
    }
}
