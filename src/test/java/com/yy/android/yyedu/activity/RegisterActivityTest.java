/*
 * Runs one end-to-end registration against a local server that is started and stopped inside the
 * test. The test checks the URL that RegisterActivity's WebView loads, posts the form to that URL
 * itself over HTTP, and extracts the sendCommand call from the returned page. It then passes that
 * call to RegisterJsInterface, as the page's script would through the bridge. It follows the
 * LoginActivity that this starts, signs in with the same name and password, and checks that the
 * uid in the page's argument is the uid now signed in.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.yy.android.yyedu.ViewIds;

import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register: the server's page registers the typed account, its sendCommand leads to the login screen, where it signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** What the page answers when its form is sent. */
    private static String post(String url, String form) throws Exception {
        // openConnection does not yet connect; the request is sent when the output stream is
        // opened.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST carrying the form as
        // its body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // A delimiter of "\\A" (start of input) makes the whole response a single token. An
            // empty response would make next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void aNewAccountRegisteredOnThePageSignsIn() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
        try {
            // A new account registers as a guest: no one signed in by an earlier test.
            YYEduApplication.logout(false, false);
            // Idling lets the logout's queued work finish before the activity is built.
            shadowOf(Looper.getMainLooper()).idle();
            RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            // getLastLoadedUrl reads back what the WebView was asked to load, without fetching it.
            String url = shadowOf(activity.webView).getLastLoadedUrl();
            assertEquals(server.baseUrl() + "/web/register", url);

            // The page's form sent with a new name: the answer's script hands the account to window.external.
            String name = "new" + System.currentTimeMillis() % 100000000;
            // The name comes from the current time modulo 100000000, so runs a few milliseconds
            // apart use different accounts. For example, 1700000012345 ms gives "new12345".
            String page = post(url, "username=" + name + "&password=secret1");
            // Group 1 is the command, made of word characters, and group 2 is its quoted argument,
            // which stops at the first single quote.
            Matcher m = Pattern.compile("external\\.sendCommand\\('(\\w+)','([^']*)'\\)").matcher(page);
            // On a failed match the page text is the assertion message.
            assertTrue(page, m.find());
            // Calling sendCommand directly stands in for the WebView's JavaScript bridge, which
            // does not run under Robolectric.
            new RegisterJsInterface(activity, activity).sendCommand(m.group(1), m.group(2));

            assertEquals("注册完成", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            // A second registration with the same name and a different password must be refused
            // with the "is taken" text.
            assertTrue(post(url, "username=" + name + "&password=other").contains("is taken"));

            // The login screen is built from the intent that registration started, so it sees the
            // same extras.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((EditText) login.findViewById(ViewIds.edit_login_username)).setText(name);
            ((EditText) login.findViewById(ViewIds.edit_login_password)).setText("secret1");
            login.findViewById(ViewIds.button_doLogin).performClick();
            // Waits up to 200 × 50 ms, about 10 s, for the login to finish the screen.
            for (int i = 0; i < 200 && !login.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(login.isFinishing());
            // The argument's JSON must end its object with the signed-in uid, so the account the
            // page registered is the one now logged in.
            assertTrue(m.group(2), m.group(2).contains("\"yyuid\":" + YYEduApplication.getCurrentUid() + "}"));
        } finally {
            // The finally block stops the server and clears the property even when an assertion
            // fails.
            server.stop();
            System.clearProperty(AppConfig.SERVER_PROPERTY);
        }
    }
}
