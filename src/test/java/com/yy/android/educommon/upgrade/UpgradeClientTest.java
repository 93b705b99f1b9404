/*
 * Sends an upgrade request to a LocalApiServer on a free port, with the client pointed at it
 * through the AppConfig server system property. A request for version 1 is expected to get status
 * 0 and a newer versionId with an .apk download url.
 */
package com.yy.android.educommon.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yy.android.yyedu.app.AppConfig;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeClientTest {

    @Test
    public void checkAgainstLocalServerOffersNewerVersion() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        String before = System.getProperty(AppConfig.SERVER_PROPERTY);
        System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        try {
            UpgradeRes res = new UpgradeClient(new UpgradeReq(1, 1, "1.0", "yyedu", "dev-1")).requestUpgrade();
            assertEquals(0, res.status.code);
            assertTrue(res.data.getVersionId() > 1);
            assertTrue(res.data.getDownloadUrl().endsWith(".apk"));
        } finally {
            // System.setProperty rejects a null value, so a property that was absent is cleared
            // instead.
            if (before == null) {
                System.clearProperty(AppConfig.SERVER_PROPERTY);
            } else {
                System.setProperty(AppConfig.SERVER_PROPERTY, before);
            }
            server.stop();
        }
    }
}
