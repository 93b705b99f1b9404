package com.yy.android.yyedu.im.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.im.protocol.im.resp.IMConnectInfo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consult chat: connect, send a message and get it back through the long poll. */
@RunWith(RobolectricTestRunner.class)
public class IMServerTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        IMServer.instance().closePollConnect();
        IMServer.instance().setEventListener(null);
        System.clearProperty("yyedu.server");
        server.stop();
    }

    @Test
    public void messageGoesToServerAndComesBackOnPoll() throws Exception {
        final BlockingQueue<IMInfo> received = new ArrayBlockingQueue<IMInfo>(4);
        IMServer.instance().setEventListener(new IMServer.IMEventListener() {
            public void onReceiverMessage(IMInfo info) { received.add(info); }
            public void onFocusInput(IMInfo info) { }
            public void onBlurInput(IMInfo info) { }
            public void onQueue() { }
            public void onAccept(IMInfo info) { }
            public void onKickOff() { }
        });
        final IMConnectInfo[] connected = new IMConnectInfo[1];
        IMServer.instance().clientInit("app://consult", "app-test", "1",
                new IMServer.ResponseCallbackAdapter<IMConnectInfo>() {
                    @Override
                    public void onSuccess(IMConnectInfo info) { connected[0] = info; }
                });
        assertNotNull(connected[0]);
        assertNotNull(IMServer.instance().getCurrentUserInfo());

        final Long[] mid = new Long[1];
        IMServer.instance().sendChat("When does the IELTS class start?",
                new IMServer.ResponseCallbackAdapter<Long>() {
                    @Override
                    public void onSuccess(Long data) { mid[0] = data; }
                });
        assertNotNull(mid[0]);

        IMInfo back = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(back);
        assertEquals("When does the IELTS class start?", back.content);
        assertTrue(back.mid >= mid[0]);
    }
}
