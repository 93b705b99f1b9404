/*
 * Exercises the login screen against the local API server with three accounts: a plain one, one
 * that asks for a picture code, and one that asks for a dynamic token. Each test types into the
 * two fields, presses login, then polls the main looper for toasts, dialogs or the next started
 * activity. A successful login starts the class centre, finishes the login screen, stores the uid,
 * user and hashed password, and sends the push service a login command.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.widget.PicAndEditDialog;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password through the SDK stand-in and the local API server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        // Each test gets its own server on a free port, and the app reads this property for its
        // server address.
        System.setProperty("yyedu.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("yyedu.server");
        server.stop();
    }

    /** Idles the main looper until the activity starts another screen, for up to 10 s. */
    static Intent waitForNextActivity(android.app.Activity activity) throws InterruptedException {
        // 200 rounds with 50 ms sleeps give the ten-second limit. A null result means nothing was
        // started in time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Fills both fields and presses login. Empty strings exercise the screen's own field checks
     * before any request.
     */
    private static void login(LoginActivity activity, String user, String password) {
        ((EditText) activity.findViewById(ViewIds.edit_login_username)).setText(user);
        ((EditText) activity.findViewById(ViewIds.edit_login_password)).setText(password);
        activity.findViewById(ViewIds.button_doLogin).performClick();
    }

    @Test
    public void emptyFieldsAreRefusedWithTheirOwnMessages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = (EditText) activity.findViewById(ViewIds.edit_login_username);
        EditText password = (EditText) activity.findViewById(ViewIds.edit_login_password);

        login(activity, "", "");
        // With both fields empty, the account field gets the error, so the account is checked
        // before the password.
        assertEquals("帐号不能为空", user.getError().toString());

        login(activity, "student01", "");
        assertEquals("密码不能为空", password.getError().toString());
        // Neither refusal starts another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndTheKnownAccountEntersTheClassCentre() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login(activity, "student01", "wrong");
        // Up to 20 idles, without sleeping, wait for the failure toast.
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("登陆失败,账号或密码错误", ShadowToast.getTextOfLatestToast());

        login(activity, "student01", "pass1234");
        Intent next = waitForNextActivity(activity);
        assertEquals(YYClassCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The user and the hashed password are kept for the next start's auto-login.
        assertEquals(50012345L, YYEduApplication.getCurrentUid());
        assertEquals("student01", YYEduApplication.userManager.getUser().getUsername());
        assertEquals(LoginController.getInstance().hashPassword("pass1234"), AppPrefs.getSha1Pwd());
        // The push service is told to connect with the user's uid.
        Intent push;
        // Other service starts may come first, so started services are read in order until the one
        // whose command extra is command_login.
        do {
            push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!"command_login".equals(push.getStringExtra("command")));
        assertEquals(50012345L, push.getLongExtra("uid", 0));
    }

    /** Waits for a code dialog other than the last one, types code into it and presses OK; gives the dialog. */
    private static Dialog answerCodeDialog(Dialog last, String code) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart, until the latest dialog is a showing
        // PicAndEditDialog that is not last. Passing the previous dialog keeps a second call from
        // answering the old one again.
        Dialog d = null;
        for (int i = 0; i < 200 && !(d instanceof PicAndEditDialog && d != last && d.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            d = ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }
        assertTrue(d instanceof PicAndEditDialog && d != last);
        ((EditText) d.findViewById(ViewIds.dialog_edit)).setText(code);
        // The right button submits the typed code.
        d.findViewById(ViewIds.right_button).performClick();
        return d;
    }

    @Test
    public void thePictureCodeAccountIsRefusedAWrongCodeAndSignsInWithTheRightOne() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "student02", "pass1234");
        // The first call accepts any code dialog, and its result is kept so that the next call
        // waits for a new one.
        Dialog asked = answerCodeDialog(null, "AAAA");
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("登陆失败,图片验证码错误", ShadowToast.getTextOfLatestToast());

        // After the refusal a fresh login is pressed, and this time the correct picture code is
        // entered.
        login(activity, "student02", "pass1234");
        answerCodeDialog(asked, "7k3q");
        Intent next = waitForNextActivity(activity);
        assertEquals(YYClassCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50012346L, YYEduApplication.getCurrentUid());
    }

    @Test
    public void theDynamicTokenAccountIsAskedAgainAfterAWrongTokenAndSignsInWithTheRightOne() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "student03", "pass1234");
        // Unlike the picture-code case, no new login press comes between the two answers. The
        // wrong token makes the screen ask again with a new dialog.
        Dialog asked = answerCodeDialog(null, "111111");
        answerCodeDialog(asked, "246810");
        assertEquals("令牌错误，请重新输入", ShadowToast.getTextOfLatestToast());
        Intent next = waitForNextActivity(activity);
        assertEquals(YYClassCenterActivity.class.getName(), next.getComponent().getClassName());
        // Each account has its own uid on the server: 50012345, 50012346 and 50012347 for the
        // three students.
        assertEquals(50012347L, YYEduApplication.getCurrentUid());
    }
}
