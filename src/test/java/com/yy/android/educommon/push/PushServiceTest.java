package com.yy.android.educommon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mqttbroker.PushBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private final BlockingQueue<String> arrived = new LinkedBlockingQueue<String>();
    private final PushListener listener = new PushListener() {
        public void onConnectionLost() {
        }

        public void onMessageArrived(String topic, String message) {
            arrived.add(topic + " " + message);
        }

        public void onError(String description) {
        }
    };

    @Test
    public void initConnectsAndSubscribedTopicDeliversToListener() throws Exception {
        PushBroker broker = PushBroker.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's push_url names the broker's usual port; this one took a free port.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("push_url", "127.0.0.1:" + broker.getPort());
            PushClient.getInstance().setListener(listener);

            Intent init = new Intent(app, PushService.class).putExtra("command", "command_init").putExtra("uid", 42L);
            ServiceController<PushService> service = Robolectric.buildService(PushService.class, init).create()
                    .startCommand(0, 1);
            long end = System.currentTimeMillis() + 10000;
            while (!(PushClient.getInstance().client != null && PushClient.getInstance().client.isConnected())
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(PushClient.getInstance().client.isConnected());
            assertEquals("applytoken", broker.events().get(0));
            assertEquals("connect 42", broker.events().get(1));

            service.withIntent(new Intent(app, PushService.class).putExtra("command", "command_sub")
                    .putExtra("topic", "yyedu/app/ielts")).startCommand(0, 2);
            assertTrue(broker.awaitSubscriber("yyedu/app/ielts", 5000));
            assertEquals(1, broker.publish("yyedu/app/ielts", "{\"evType\":4}".getBytes()));
            assertEquals("yyedu/app/ielts {\"evType\":4}", arrived.poll(5, TimeUnit.SECONDS));

            service.destroy();
            end = System.currentTimeMillis() + 5000;
            while (!broker.events().contains("logout 42") && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(broker.events().contains("logout 42"));
        } finally {
            broker.stop();
        }
    }
}
