package com.yy.android.yyedu.course.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bratevik.base.Marshallable;
import com.bratevik.jni.YYSdk;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SvcEvent;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.protocol.edusuit.req.AddOnReadyReq;
import com.yy.mobile.YYHandler;
import com.yy.protocol.sdk.ProtoPacket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    static class Subscriptions extends YYHandler {
        int[] appIds;

        Subscriptions() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(message = 2)
        public void onSubscribe(SvcEvent.ETSvcSubscribeRes e) {
            appIds = e.mAppIds;
        }
    }

    private CourseApp app;

    @Before
    public void signIn() {
        app = (CourseApp) RuntimeEnvironment.getApplication();
        app.getLogin2().sendRequest(new LoginRequest.LoginReqLogin("student01", "pass1234"));
        shadowOf(Looper.getMainLooper()).idle();
        YYSdk.takeSvcData();
    }

    private ChannelActivity enter() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = ChannelActivity.buildClassIntent(caller, 1234, 5678, 0L, 0L, "Lesson", "Teacher", "Student One");
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the work thread has sent svc data of the given type; returns those payloads. */
    private static List<byte[]> sentData(List<byte[]> sent, int svcType, int sid) throws InterruptedException {
        List<byte[]> found = new ArrayList<byte[]>();
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            sent.addAll(YYSdk.takeSvcData());
            for (byte[] req : sent) {
                Marshallable m = new Marshallable();
                m.unmarshall(req);
                int type = m.popInt();
                int toSid = m.popInt();
                m.popInt();
                if (type == svcType && toSid == sid) {
                    found.add(m.popBytes32());
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(20);
            }
        }
        return found;
    }

    @Test
    public void joiningSubscribesTheClassServicesAndSendsTheReadyRequest() throws Exception {
        Subscriptions subscriptions = new Subscriptions();
        app.getHandlerMgr2().add(subscriptions);

        ChannelActivity activity = enter();

        assertEquals(5678, app.getSession2().getSubSid());
        assertArrayEquals(new int[] {15003, 31, 10051, 10097, 10063, 50030}, subscriptions.appIds);
        List<byte[]> sent = new ArrayList<byte[]>();
        List<byte[]> ready = sentData(sent, 10063, 1234);
        assertTrue(!ready.isEmpty());
        ProtoPacket packet = new ProtoPacket();
        packet.unmarshall(ready.get(0));
        assertEquals(AddOnReadyReq.URI, packet.getUri());
        assertTrue(!sentData(sent, 50030, 1234).isEmpty());
        activity.finish();
    }

    @Test
    public void classDataIsRoutedByServiceType() {
        ChannelActivity activity = enter();

        String card = "{\"cmd\":2175,\"error\":0,\"data\":{\"sid\":1234,\"ssid\":5678,\"jsonData\":{\"flower\":3}}}";
        Marshallable data = new Marshallable();
        data.pushInt(10097);
        data.pushBytes32(card.getBytes());
        YYSdk.deliver(4, 1, data.marshall());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.flowerCount);

        // The same card sent as another service type reaches no card handler.
        Marshallable other = new Marshallable();
        other.pushInt(15003);
        other.pushBytes32(card.replace("\"flower\":3", "\"flower\":7").getBytes());
        YYSdk.deliver(4, 1, other.marshall());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.flowerCount);
    }
}
