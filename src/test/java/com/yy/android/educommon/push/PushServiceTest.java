/*
 * Runs PushService against a PushBroker on a free local port, pointing the app's push_url
 * meta-data at it and checking the broker's event log. Commands go in as intents whose "command"
 * extra names the action. Connecting happens off the test thread, so each test polls the
 * PushClient singleton or the broker against a deadline before asserting. Assignment pushes reach
 * the test through a listener on the shared pushHub, which puts them on a queue. dropClient runs
 * at the start so that no earlier client is reused.
 */
package com.yy.android.educommon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.yy.android.yyedu.app.AppEventHub;
import com.yy.android.yyedu.app.PushListener;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;

import mqttbroker.PushBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * A blocking queue lets the test wait, with a time limit, for a push the listener records;
     * only assignment changes are recorded, and the other callbacks ignore theirs.
     */
    private final BlockingQueue<PushData<AssignmentChanged>> arrived = new LinkedBlockingQueue<PushData<AssignmentChanged>>();
    private final PushListener listener = new PushListener() {
        public void onCourseInfoChanged(AppEventHub hub, PushData<CourseInfoChanged> pd) {
        }

        public void onAssignmentChanged(AppEventHub hub, PushData<AssignmentChanged> pd) {
            arrived.add(pd);
        }

        public void onTeacherPubTopic(AppEventHub hub, PushData<TeacherPubTopic> pd) {
        }

        public void onPostTopic(AppEventHub hub, PushData<PostTopic> pd) {
        }

        public void onCourseRemind(AppEventHub hub, PushData<CourseRemind> pd) {
        }

        public void onPromotion(AppEventHub hub, PushData<Promotion> pd) {
        }
    };

    @Test
    public void initConnectsAndSubscribedTopicReachesPushHub() throws Exception {
        PushBroker broker = PushBroker.start(0);
        dropClient(); // a client another test made would be reused by ConnectTask
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's push_url names the broker's usual port; this one took a free port.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("push_url", "127.0.0.1:" + broker.getPort());
            // pushHub is static, so the listener stays registered after the test; each test
            // instance has its own arrived queue.
            YYEduApplication.pushHub.register(listener);

            // command_init with uid 42 should make the broker see a token request and then a
            // connect for that uid, in that order.
            Intent init = new Intent(app, PushService.class).putExtra("command", "command_init").putExtra("uid", 42L);
            ServiceController<PushService> service = Robolectric.buildService(PushService.class, init).create()
                    .startCommand(0, 1);
            // Waits up to 10 s, in 20 ms steps, for a connected client; if it never connects, the
            // assertion below fails instead of the loop.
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
            // Waits for the subscription first, since a publish before it could reach no
            // subscriber.
            assertTrue(broker.awaitSubscriber("yyedu/app/ielts", 5000));
            // evType 2 in the JSON is what routes this push to onAssignmentChanged; the broker is
            // expected to report one delivery.
            assertEquals(1, broker.publish("yyedu/app/ielts",
                    "{\"evType\":2,\"data\":{\"courseId\":7,\"assignmentId\":9,\"op\":0}}".getBytes()));
            // poll returns null after 5 s if nothing arrived, which would fail the next line with
            // a NullPointerException.
            PushData<AssignmentChanged> pd = arrived.poll(5, TimeUnit.SECONDS);
            assertEquals(2, pd.getEvType());
            assertEquals(9, pd.getData().getAssignmentId());

            // Destroying the service should log the user out; the broker's log is polled for up to
            // 5 s for that entry.
            service.destroy();
            end = System.currentTimeMillis() + 5000;
            while (!broker.events().contains("logout 42") && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(broker.events().contains("logout 42"));
        } finally {
            dropClient();
            broker.stop();
        }
    }

    /** A guest's client (uid 0) is refused; the topic asked for before it existed is subscribed once the user signs in. */
    @Test
    public void signedInGuestGetsTheTopicAskedForBeforeAnyClient() throws Exception {
        PushBroker broker = PushBroker.start(0);
        dropClient();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("push_url", "127.0.0.1:" + broker.getPort());
            YYEduApplication.pushHub.register(listener);

            // The sub command comes first, while no client exists, so the service has to keep the
            // topic until a client can take it.
            Intent sub = new Intent(app, PushService.class).putExtra("command", "command_sub").putExtra("topic", "yyedu/app/ielts");
            ServiceController<PushService> service = Robolectric.buildService(PushService.class, sub).create().startCommand(0, 1);
            // Guest init with uid 0; the loop then waits up to 10 s for PushClient to hold a
            // client.
            service.withIntent(new Intent(app, PushService.class).putExtra("command", "command_init").putExtra("uid", 0L)).startCommand(0, 2);
            long end = System.currentTimeMillis() + 10000;
            while (PushClient.getInstance().client == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // Signing in as 42 is what should bring both the connect and the held subscription.
            service.withIntent(new Intent(app, PushService.class).putExtra("command", "command_login").putExtra("uid", 42L)).startCommand(0, 3);
            assertTrue(broker.awaitSubscriber("yyedu/app/ielts", 10000));
            assertTrue(broker.events().contains("connect 42"));
            broker.publish("yyedu/app/ielts", "{\"evType\":2,\"data\":{\"courseId\":7,\"assignmentId\":9,\"op\":0}}".getBytes());
            assertEquals(9, arrived.poll(5, TimeUnit.SECONDS).getData().getAssignmentId());
            service.destroy();
        } finally {
            dropClient();
            broker.stop();
        }
    }

    /** With no broker named, no client can be made: the connect thread gives up without a crash. */
    @Test
    public void noBrokerNamedLeavesNoClientAndNoCrash() throws Exception {
        dropClient();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("push_url");
        // Collects exceptions that escape any thread, so a crash on the connect thread shows up
        // here rather than going unseen.
        final BlockingQueue<Throwable> crashes = new LinkedBlockingQueue<Throwable>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                crashes.add(e);
            }
        });
        try {
            Intent init = new Intent(app, PushService.class).putExtra("command", "command_init").putExtra("uid", 42L);
            Robolectric.buildService(PushService.class, init).create().startCommand(0, 1);
            // Gives the connect thread 2 s to fail; null means nothing crashed in that time.
            assertNull(crashes.poll(2, TimeUnit.SECONDS));
            assertNull(PushClient.getInstance().client);
        } finally {
            // Restores the process-wide handler so later tests see the default again.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * Terminates and forgets the singleton's client so the next ConnectTask has to make a fresh
     * one.
     */
    private static void dropClient() {
        PushClient pushClient = PushClient.getInstance();
        if (pushClient.client != null) {
            pushClient.client.terminate();
            pushClient.client = null;
        }
    }
}
