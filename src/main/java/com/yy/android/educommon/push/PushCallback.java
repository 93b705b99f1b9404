/*
 * Receives MQTT client events for the shared PushClient and relays them to the weakly held
 * PushListener, if one is set and still reachable. A lost connection is retried at once when the
 * network is up and torn down otherwise.
 */
package com.yy.android.educommon.push;

import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttSimpleCallback;
import com.yy.android.yyedu.util.NetworkUtils2;

class PushCallback implements MqttSimpleCallback {

    final PushClient client;

    PushCallback(PushClient client) {
        this.client = client;
    }

    @Override
    public void connectionLost() throws MqttException {
        if (NetworkUtils2.isNetworkConnected()) {
            // Reconnects with the same MqttContext directly on the library client, so this path
            // does not itself re-send the held topic as PushClient.connect does.
            client.client.connect(client.mqttContext, (short) 60);
        } else {
            client.disconnect();
        }
        if (null != client.listener) {
            PushListener pushListener = client.listener.get();
            if (null != pushListener) {
                pushListener.onConnectionLost();
            }
        }
    }

    @Override
    public void publishArrived(String topic, byte[] payload, int qos, boolean retain) throws Exception {
        if (null != client.listener) {
            PushListener pushListener = client.listener.get();
            if (null != pushListener) {
                // Decodes the payload with the platform default charset; qos and retain are not
                // passed on.
                pushListener.onMessageArrived(topic, new String(payload));
            }
        }
    }

    @Override
    public void onError(int errorCode, String description) {
        if (null != client.listener) {
            PushListener pushListener = client.listener.get();
            if (null != pushListener) {
                pushListener.onError(description);
            }
        }
    }
}
