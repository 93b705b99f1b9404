/*
 * Builds the shared PushClient's MQTT client on a background thread, then connects it and
 * subscribes the held topic. run does nothing once client.client exists, so later configure calls
 * start threads that return at once. A failed creation leaves the field null, so a later task can
 * try again.
 */
package com.yy.android.educommon.push;

import com.ibm.mqtt.MqttClient;
import com.ibm.mqtt.MqttException;
import com.yy.android.educommon.log.Logger2;

class ConnectTask implements Runnable {

    final PushClient client;

    ConnectTask(PushClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (null == client.client) {
            try {
                client.client = MqttClient.createMqttClient(client.brokerUrl, client.persistencePath, client.callback);
                if (client.debugEnabled) {
                    client.client.registerLog(new MqttLogAdapter(this));
                }
            } catch (MqttException e) {
                if (client.debugEnabled) {
                    Logger2.error(this, e);
                }
                return;
            }
            // connect queues the broker connection and starts its own waiter that re-sends the
            // topic; the handler is registered only after that call.
            client.connect();
            client.client.registerSimpleHandler(client.callback);
            try {
                if (!client.client.isSubscribe()) {
                    // Subscribes the held topic when there is no subscription yet. subscribe
                    // does nothing unless connected.
                    client.subscribe(client.topic);
                }
            } catch (MqttException e) {
                if (client.debugEnabled) {
                    Logger2.error(this, e);
                }
            }
        }
    }
}
