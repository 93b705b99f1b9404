/*
 * Tests RemarkTargetActivity against a local server started before each test, whose address is set
 * through the literal "yyedu.server" property. loadedList polls the target list until the adapter
 * has rows. One test appends an empty CourseTypeData and asks the adapter for that row's view. The
 * other picks row 1, then checks the stored target and the broadcast ACTION_COURSE_TYPE_CHANGED.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.CourseTypeData;
import com.yy.android.yyedu.util.AppPrefs;

import java.util.List;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the exam target from the Me tab: the server's course types, the choice kept and announced. */
@RunWith(RobolectricTestRunner.class)
public class RemarkTargetActivityTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Clearing the property before stopping keeps later tests from using a server address that
        // no longer answers.
        System.clearProperty("yyedu.server");
        server.stop();
    }

    /** The screen's target list, once the server's targets have loaded. */
    private static ListView loadedList(RemarkTargetActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(ViewIds.target_list);
        // Idles and sleeps up to 200 × 50 ms. The list is returned even if it is still empty, so
        // the caller's assertions report the failure.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return list;
    }

    @Test
    public void aTargetWithoutANameIsDrawnAsARow() throws Exception {
        RemarkTargetActivity activity = Robolectric.buildActivity(RemarkTargetActivity.class).setup().get();
        ListView list = loadedList(activity);
        // The entry is added directly to targetTypes, and getView is then called for its index
        // without the adapter being notified.
        activity.targetTypes.add(new CourseTypeData());
        int last = activity.targetTypes.size() - 1;
        assertNotNull(list.getAdapter().getView(last, null, list));
    }

    @Test
    public void choosingATargetKeepsItAndAnnouncesTheChange() throws Exception {
        RemarkTargetActivity activity = Robolectric.buildActivity(RemarkTargetActivity.class).setup().get();
        ListView list = loadedList(activity);
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is the second of the two rows the server supplied.
        shadowOf(list).performItemClick(1);
        assertEquals(2, AppPrefs.getRemarkTarget());
        // getBroadcastIntents holds every broadcast the application sent during this test, so the
        // check only needs one with the matching action.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "com.yy.android.yyedu.ACTION_COURSE_TYPE_CHANGED".equals(i.getAction())));
    }
}
