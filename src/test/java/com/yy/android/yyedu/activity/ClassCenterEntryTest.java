/*
 * Checks how the user reaches the class centre against a local API server. The splash screen signs
 * a stored user in and opens the centre. The centre then loads the course URL template, saves
 * lesson alarms and schedules one, and starts the push service with an init command. A live-lesson
 * broadcast brings up a dialog whose button opens the channel screen. Setup sets only the session
 * user; each test does its own login, through the splash or directly.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.support.AlarmScheduler;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.widget.CommonDialog;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Entering the class centre: auto-login from the splash, the sys config, push, the day's lessons and the live-lesson dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClassCenterEntryTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
        UserInfo u = new UserInfo();
        u.setUsername("student01");
        u.setYyuid(50012345L);
        YYEduApplication.userManager.setUser(u);
    }

    @After
    public void stopServer() {
        System.clearProperty("yyedu.server");
        server.stop();
    }

    /**
     * Calls found up to 400 times, idling the main looper before each call and sleeping 25 ms
     * after a miss (about 10 s in all). It returns the first result that is neither null nor
     * Boolean.FALSE, so one helper serves both true/false conditions and lookups such as a started
     * intent or a shown dialog. On timeout it throws an AssertionError.
     */
    private static <T> T await(Callable<T> found) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = found.call();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void splashLogsStoredUserInAndOpensClassCentre() throws Exception {
        // These three stored preferences set up the state in which the splash is expected to sign
        // in and go straight to the class centre.
        AppPrefs.checkAndMarkFirstOpen();
        AppPrefs.setRemarkTarget(2);
        AppPrefs.setSha1Pwd(LoginController.getInstance().hashPassword("pass1234"));

        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The next screen may start only after background work, so the started intent is awaited
        // rather than read at once.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(YYClassCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginController.isLoggedIn());
    }

    @Test
    public void enteringLoadsConfigAndLessonsAndOffersTheLiveLesson() throws Exception {
        LoginController c = LoginController.getInstance();
        // Setup only sets the user, so this test logs in itself and idles the looper to let the
        // login finish.
        c.login("student01", c.hashPassword("pass1234"), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        final YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        // The template counts as loaded once it starts with this server's base URL, which shows
        // the config came from the local server.
        await(() -> AppPrefs.getCourseUrlTemplate().startsWith(server.baseUrl()));
        // await returns the alarm list for user 50012345 once it is non-null, and the list must
        // then also be non-empty.
        assertFalse(await(() -> AlarmScheduler.loadAlarms(50012345L)).isEmpty());
        assertNotNull(shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        // Among all services the application has started, one must be PushService with
        // "command_init" in its "command" extra.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream().anyMatch(s ->
                PushService.class.getName().equals(s.getComponent().getClassName()) && "command_init".equals(s.getStringExtra("command"))));

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // A start 600000 ms (10 min) before now and an end 3000000 ms (50 min) after it put the
        // lesson in progress; both are sent as "yyyy-MM-dd HH:mm:ss" text.
        long now = System.currentTimeMillis();
        activity.sendBroadcast(new Intent("com.yy.android.yyedu.ACTION_COURSE_LIVE")
                .putExtra("extra_sid", 88880001L).putExtra("extra_sub_sid", 88880001L)
                .putExtra("extra_start_time", f.format(new Date(now - 600000)))
                .putExtra("extra_end_time", f.format(new Date(now + 3000000)))
                .putExtra("extra_lesson_name", "Speaking 1"));
        // Searches the shown dialogs for a CommonDialog with the live-lesson title and retries
        // until one appears; its right button should then start the channel screen.
        Dialog live = await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog && "你订购的课程在上课了！".equals(
                ((TextView) d.findViewById(ViewIds.common_dialog_tv_title)).getText().toString())).findFirst().orElse(null));
        live.findViewById(ViewIds.comment_dialog_right_button).performClick();
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
    }
}
