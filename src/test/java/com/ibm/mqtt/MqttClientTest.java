package com.ibm.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mqttbroker.PushBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Integration tests of the push client against a PushBroker started before each test and stopped
 * after it. connect creates a client with a token folder, connects with a fixed uid, app id and
 * platform, and polls up to ten seconds for the connection. The first test checks the broker's
 * event order, subscription, delivery by topic, and that reconnecting with the same folder skips
 * token application. The second expects connect to fail when no uid is set.
 */
public class MqttClientTest {

    private PushBroker broker;
    /**
     * A blocking queue lets the test wait for a delivery from the client's thread with poll and a
     * timeout.
     */
    private final BlockingQueue<String> arrived = new LinkedBlockingQueue<String>();
    private final MqttSimpleCallback callback = new MqttSimpleCallback() {
        public void connectionLost() {
        }

        public void publishArrived(String topic, byte[] payload, int qos, boolean retained) {
            // Each arrival is recorded as topic, a space, then the payload text.
            arrived.add(topic + " " + new String(payload));
        }

        public void onError(int code, String description) {
        }
    };

    @Before
    public void startBroker() throws Exception {
        // Started with port 0, so the tests reach it through getPort.
        broker = PushBroker.start(0);
    }

    @After
    public void stopBroker() {
        broker.stop();
    }

    private IMqttClient connect(String folder) throws Exception {
        // The folder is where the client keeps its token; reusing it across connects is what the
        // first test relies on.
        IMqttClient client = MqttClient.createMqttClient("tcp://127.0.0.1:" + broker.getPort(), folder, callback);
        MqttContext context = new MqttContext();
        context.setYYUid(42);
        context.setAppId("yyedu");
        context.setPlatform((byte) 1);
        client.connect(context, (short) 60);
        // connect may finish asynchronously, so this polls every 20 ms for up to 10 s, and the
        // assertion fails if it never connects.
        long end = System.currentTimeMillis() + 10000;
        while (!client.isConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(client.isConnected());
        return client;
    }

    @Test
    public void appliesForTokenThenConnectsSubscribesAndReceives() throws Exception {
        // A fresh temporary folder holds no token, so the first connect must apply for one.
        String folder = Files.createTempDirectory("push").toString();
        IMqttClient client = connect(folder);
        assertEquals("applytoken", broker.events().get(0));
        assertEquals("connect 42", broker.events().get(1));

        client.subscribe(new String[] { "yyedu/app/toefl" });
        assertTrue(broker.awaitSubscriber("yyedu/app/toefl", 5000));
        assertTrue(client.isSubscribe());
        // publish returns the number of receivers: 1 for the subscribed topic and 0 for the other.
        assertEquals(1, broker.publish("yyedu/app/toefl", "{\"evType\":2}".getBytes()));
        assertEquals(0, broker.publish("yyedu/app/ielts", "other".getBytes()));
        assertEquals("yyedu/app/toefl {\"evType\":2}", arrived.poll(5, TimeUnit.SECONDS));
        client.terminate();

        // The saved token is reused: the second start connects without applying again.
        client = connect(folder);
        // Counts over the whole event log, so a second application would make this 2.
        assertEquals(1, java.util.Collections.frequency(broker.events(), "applytoken"));
        client.terminate();
    }

    @Test(expected = MqttException.class)
    public void connectWithoutUidIsRefused() throws Exception {
        IMqttClient client = MqttClient.createMqttClient("127.0.0.1:" + broker.getPort(),
                Files.createTempDirectory("push").toString(), callback);
        // The finally block terminates the client even when connect throws, and the expected
        // exception still reaches JUnit.
        try {
            MqttContext context = new MqttContext();
            context.setAppId("yyedu");
            client.connect(context, (short) 60);
        } finally {
            client.terminate();
        }
    }
}
