package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register: the registration page's sendCommand leads the new account to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void theRegisteredAccountIsSentToLogIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // What the page's script calls on window.external once the account is made.
        new RegisterJsInterface(activity, activity).sendCommand("regist", "{\"username\":\"student02\",\"yyuid\":50012399}");

        assertEquals("注册完成", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
