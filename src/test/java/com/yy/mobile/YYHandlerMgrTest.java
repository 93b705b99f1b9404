/*
 * Checks that YYHandlerMgr delivers an event to a registered YYHandler later, on that handler's
 * looper. Delivery goes only to the methods whose MessageHandler id and parameter type both fit,
 * and to no handler once it is removed. Recorder listens on the main looper and stores what each
 * method receives, so the tests read the outcome from its list after idling the looper.
 */
package com.yy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.SessEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYHandlerMgrTest {

    static class Recorder extends YYHandler {
        final List<Object> got = new ArrayList<Object>();

        Recorder() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(message = 10001)
        public void onLogin(LoginEvent.LoginResEvent e) {
            got.add(e);
        }

        /**
         * Shares id 10001 with onLogin but takes a session type; the first test fails if a
         * LoginResEvent ever reaches it.
         */
        @MessageHandler(message = 10001)
        public void onLoginAsJoin(SessEvent.ETSessJoinRes e) {
            got.add("wrong type");
        }

        @MessageHandler(message = 20001)
        public void onJoin(SessEvent.ETSessJoinRes e) {
            got.add(e);
        }
    }

    @Test
    public void eventGoesOnTheLooperToTheMethodsForItsIdAndType() {
        YYHandlerMgr mgr = new YYHandlerMgr();
        Recorder r = new Recorder();
        mgr.add(r);
        LoginEvent.LoginResEvent login = new LoginEvent.LoginResEvent();

        mgr.onEvent(login);
        // Nothing arrives before the main looper is idled, so dispatch does not happen inside
        // onEvent.
        assertTrue(r.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, r.got.size());
        assertSame(login, r.got.get(0));
    }

    @Test
    public void removedHandlerAndUnknownIdsGetNothing() {
        YYHandlerMgr mgr = new YYHandlerMgr();
        Recorder r = new Recorder();
        mgr.add(r);
        mgr.onEvent(new LoginEvent.ETLogout());
        mgr.remove(r);
        mgr.onEvent(new SessEvent.ETSessJoinRes());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(r.got.isEmpty());
    }
}
