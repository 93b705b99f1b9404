package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register: the page comes from the server setting and its sendCommand leads the account to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void theServersPageSendsTheAccountToLogIn() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
        try {
            // A new account registers as a guest: no one signed in by an earlier test.
            YYEduApplication.logout(false, false);
            shadowOf(Looper.getMainLooper()).idle();
            RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            String url = shadowOf(activity.webView).getLastLoadedUrl();
            assertEquals(server.baseUrl() + "/web/register", url);

            // What the page's script hands to window.external when its button is pressed.
            String page;
            try (InputStream in = new URL(url).openStream()) {
                page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
            Matcher m = Pattern.compile("external\\.sendCommand\\('(\\w+)','([^']*)'\\)").matcher(page);
            assertTrue(page, m.find());
            new RegisterJsInterface(activity, activity).sendCommand(m.group(1), m.group(2));

            assertEquals("注册完成", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
            System.clearProperty(AppConfig.SERVER_PROPERTY);
        }
    }
}
