/*
 * Checks that ApkUpdater downloads an APK from a local API server and opens the installer only
 * when the file's MD5 matches the expected one. One server runs for the whole class. The download
 * helper configures an updater with the server URL, the activity's cache directory, a file name
 * and an MD5, collects each callback result and polls until one arrives. The test runs it once
 * with a wrong MD5 and once with the MD5 of the served file, checking for no started activity
 * after the first and for an install intent after the second.
 */
package com.yy.android.yyedu.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.duowan.mobile.media.utils.Md5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {

    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static List<Boolean> download(Activity activity, String md5, String fileName) throws Exception {
        final List<Boolean> results = new ArrayList<Boolean>();
        ApkUpdater updater = new ApkUpdater(activity);
        updater.configure("http://127.0.0.1:" + server.port() + "/files/apk/app-update.apk",
                activity.getCacheDir().getPath(), fileName, md5);
        updater.setCallback(new ApkUpdateCallback() {
            public void onResult(boolean success) {
                results.add(success);
            }
        });
        assertTrue(updater.start());
        // Waits at most 10 seconds, idling the main looper every 20 ms so a result posted there
        // can reach the callback; on timeout the list stays empty and the caller's comparison
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void installerOpensOnlyForMatchingMd5() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The expected MD5 is taken from the same file the server sends.
        String md5 = Md5.fileMd5(new File(LocalApiServer.defaultDataDir(), "files/apk/app-update.apk").getPath());

        // Comparing with "[false]" also checks that exactly one result came back.
        assertEquals("[false]", download(activity, "0123456789abcdef0123456789abcdef", "bad.apk").toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("[true]", download(activity, md5, "good.apk").toString());
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().endsWith("/good.apk"));
    }
}
