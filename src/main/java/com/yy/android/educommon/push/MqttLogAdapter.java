/*
 * Forwards each log line from the MQTT library to Logger2 at info level, prefixed with
 * PushClient's tag; ConnectTask installs it only in debug mode.
 */
package com.yy.android.educommon.push;

import com.ibm.mqtt.ILogger;
import com.yy.android.educommon.log.Logger2;

class MqttLogAdapter implements ILogger {

    final ConnectTask connectTask;

    MqttLogAdapter(ConnectTask connectTask) {
        this.connectTask = connectTask;
    }

    @Override
    public void print(String message) {
        Logger2.info(this, "%s: %s ", PushClient.TAG, message);
    }
}
