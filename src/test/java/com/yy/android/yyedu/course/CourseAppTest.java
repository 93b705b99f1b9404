/*
 * Drives CourseApp's login, session and service requests and catches the events they produce in a
 * YYHandler added to the app's handler manager. Replies are posted to the main looper, so each
 * request is followed by idling it before the fields are read. One test signs in with a known
 * account, checks the ticket and the stored uid, and joins a channel. Another checks the codes for
 * a wrong password, and the third subscribes to a service type and delivers data for it through
 * YYSdk.deliver.
 */
package com.yy.android.yyedu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.bratevik.base.Marshallable;
import com.bratevik.db.ProtoTable;
import com.bratevik.jni.YYSdk;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.mobile.YYHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class CourseAppTest {

    static class Results extends YYHandler {
        LoginEvent.LoginResEvent login;
        SessEvent.ETSessJoinRes join;
        SvcEvent.ETSvcChannelState state;
        SvcEvent.ETSvcData data;

        Results() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(message = 10001)
        public void onLogin(LoginEvent.LoginResEvent e) {
            login = e;
        }

        @MessageHandler(message = 20001)
        public void onJoin(SessEvent.ETSessJoinRes e) {
            join = e;
        }

        @MessageHandler(message = 3)
        public void onState(SvcEvent.ETSvcChannelState e) {
            state = e;
        }

        @MessageHandler(message = 1)
        public void onData(SvcEvent.ETSvcData e) {
            data = e;
        }
    }

    /**
     * A fresh Results is added before the request is sent so the login reply has a handler; idling
     * then delivers it.
     */
    private Results login(CourseApp app, String account, String password) {
        Results results = new Results();
        app.getHandlerMgr().add(results);
        LoginRequest.LoginReqLogin req = new LoginRequest.LoginReqLogin(account, password);
        req.setCtx("yyeduapp_login_context");
        app.getLogin().sendRequest(req);
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void knownAccountSignsInGetsATicketAndJoinsTheChannel() {
        CourseApp app = (CourseApp) RuntimeEnvironment.getApplication();
        assertTrue(YYSdkController.getInstance().isSdkInit());

        Results results = login(app, "student01", "pass1234");
        assertEquals(200, results.login.rescode);
        assertTrue(TicketRegistry.isValid(YYSdkController.getToken()));
        // Row 1 of the login-info table must hold 50012345 as the signed-in uid.
        assertEquals(50012345, app.getDatabase().getTable(ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal())
                .getRow(1).getInt32(ProtoTable.LOGINUINFO.dwUid.ordinal()));

        // Joins root sid 1234 and sub sid 5678 with an empty byte map and the list [88]; the reply
        // must echo the root sid, and the session must keep the sub sid.
        app.joinCourse(1234, 5678, new SparseArray<byte[]>(), new ArrayList<Integer>(Arrays.asList(88)));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(results.join);
        assertTrue(results.join.mSuccess);
        assertEquals(1234, results.join.mRootSid);
        assertEquals(5678, app.getSession().getSubSid());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheUdbCode() {
        CourseApp app = (CourseApp) RuntimeEnvironment.getApplication();

        Results results = login(app, "student01", "wrong");
        // A wrong password gives rescode 400 with udbRes 3.
        assertEquals(400, results.login.rescode);
        assertEquals(3, results.login.udbRes);
    }

    @Test
    public void svcSubscribeBringsTheLinkUpAndTeacherDataReachesTheHandler() {
        CourseApp app = (CourseApp) RuntimeEnvironment.getApplication();
        Results results = new Results();
        app.getHandlerMgr().add(results);

        app.getService().sendRequest(new SvcRequest.SvcSubscribeReq(new int[] {99}));
        shadowOf(Looper.getMainLooper()).idle();
        // Subscribing to type 99 must bring a channel-state event with state 2.
        assertEquals(2, results.state.state);

        Marshallable teacher = new Marshallable();
        // The payload is the int 99 followed by the bytes of "card"; the handler must see them as
        // mSvcType and mData.
        teacher.pushInt(99);
        teacher.pushBytes32("card".getBytes());
        YYSdk.deliver(4, 1, teacher.marshall());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, results.data.mSvcType);
        assertEquals("card", new String(results.data.mData));
    }
}
