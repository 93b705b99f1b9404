/*
 * Tests the feedback screen end to end. Setup starts the local API server, points the app at it
 * through the yyedu.server system property, and logs in a known student before any screen is
 * built. Teardown clears the property and stops the server. Each submit is followed by polling
 * until the activity finishes, and then the feedback entries the server recorded are inspected.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.login.LoginController;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback: the text reaches the local API server; an empty text sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private LocalApiServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
        LoginController controller = LoginController.getInstance();
        controller.login("student01", controller.hashPassword("pass1234"), null, null);
        // Idling the main looper lets the login's posted callbacks run before a screen is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        System.clearProperty("yyedu.server");
        server.stop();
    }

    @Test
    public void feedbackTextReachesTheServerAndEmptyTextPostsNone() throws Exception {
        FeedBackActivity empty = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        empty.findViewById(ViewIds.feed_back_submit).performClick();
        waitForFinish(empty);
        // No text is posted for an empty field (the log upload that goes with it carries none).
        for (org.codehaus.jackson.JsonNode f : server.feedback()) {
            assertEquals("", f.path("content").asText());
        }

        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.feed_text)).setText("The calendar is very useful");
        activity.findViewById(ViewIds.feed_back_submit).performClick();
        waitForFinish(activity);
        // The empty submit may have left its own entries, so the test counts matching entries
        // rather than checking the list size.
        int posted = 0;
        for (org.codehaus.jackson.JsonNode f : server.feedback()) {
            if ("The calendar is very useful".equals(f.path("content").asText())) {
                posted++;
            }
        }
        assertTrue(posted > 0);
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds. Each round idles the main looper
     * so the submit's posted completion can finish the activity, and the method then asserts that
     * it did.
     */
    private static void waitForFinish(FeedBackActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
    }
}
