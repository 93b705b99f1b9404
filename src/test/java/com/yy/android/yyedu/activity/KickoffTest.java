/*
 * Simulates the account being kicked off. After a real login, two account screens are built and a
 * kickoff event is handed to KickoffHandler. The test checks that the open screens finish, the
 * login state is cleared, and a notice activity starts and shows a dialog.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratevik.outlet.LoginEvent;
import com.yy.android.yyedu.login.LoginController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Kicked off: the account's screens close, the user becomes a guest and the notice shows. */
@RunWith(RobolectricTestRunner.class)
public class KickoffTest {

    @Test
    public void kickoffClosesTheScreensAndShowsTheNotice() {
        LoginController controller = LoginController.getInstance();
        controller.login("student01", controller.hashPassword("pass1234"), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginController.isLoggedIn());

        YYClassCenterActivity center = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        AssignmentActivity open = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        // Drains one intent recorded during setup, so that the read after the kickoff sees the
        // notice.
        shadowOf(center).getNextStartedActivity();

        new KickoffHandler(center, Looper.getMainLooper()).onKickoff(new LoginEvent.ETLoginKickoff());
        // The handler was given the main looper, so idling it runs the kickoff's posted work
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(open.isFinishing());
        assertFalse(LoginController.isLoggedIn());
        Intent notice = shadowOf(center).getNextStartedActivity();
        assertEquals(NoDisplayActivity.class.getName(), notice.getComponent().getClassName());
        // Robolectric does not launch the recorded intent, so the notice activity is built from it
        // here to let its dialog appear.
        Robolectric.buildActivity(NoDisplayActivity.class, notice).setup();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
