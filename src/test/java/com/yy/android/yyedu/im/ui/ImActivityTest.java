/*
 * Opens the chat activity against a local API server whose address is set in the "yyedu.server"
 * system property, waits for the IM server object to hold the current user, and sends a typed
 * message. The consultant's reply is injected through the server's console reader. The test then
 * polls the list adapter until the reply row appears, and checks that the sent message was not
 * added twice and that the input was cleared.
 */
package com.yy.android.yyedu.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;

import java.io.BufferedReader;
import java.io.StringReader;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The consultant chat screen: the typed message shows once, and the consultant's reply comes on the poll. */
@RunWith(RobolectricTestRunner.class)
public class ImActivityTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // The poll connection is closed before the server stops, so polling does not run against a
        // stopped server.
        IMServer.instance().closePollConnect();
        System.clearProperty("yyedu.server");
        server.stop();
    }

    /**
     * Counts adapter rows whose IMInfo content equals the text; calling equals on the argument
     * means a row with null content does not throw, and every item is cast to IMInfo.
     */
    private static int rowsWith(ListAdapter adapter, String content) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (content.equals(((IMInfo) adapter.getItem(i)).content)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void messageIsSentOnceAndTheConsultantsReplyArrives() throws Exception {
        ImActivity activity = Robolectric.buildActivity(ImActivity.class).setup().get();
        // Up to 200 rounds of 50 ms, about 10 s, for the user info; one more idle afterwards runs
        // work posted when it arrived.
        for (int i = 0; i < 200 && IMServer.instance().getCurrentUserInfo() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(ViewIds.im_edit_text)).setText("Is there a free TOEFL class?");
        activity.findViewById(ViewIds.im_send_button).performClick();
        ListAdapter rows = ((ListView) activity.findViewById(ViewIds.im_list)).getAdapter();
        // The sent message shows right after the click, before any poll.
        assertEquals(1, rowsWith(rows, "Is there a free TOEFL class?"));
        // The consultant answers at the server's console.
        server.console(new BufferedReader(new StringReader("im " + IMServer.instance().getCurrentUserInfo().imid + " Yes, TOEFL Listening Lecture.")));
        for (int i = 0; i < 200 && rowsWith(rows, "Yes, TOEFL Listening Lecture.") < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, rowsWith(rows, "Yes, TOEFL Listening Lecture."));
        // The poll brought the reply, not the sent message again.
        assertEquals(1, rowsWith(rows, "Is there a free TOEFL class?"));
        assertTrue(((EditText) activity.findViewById(ViewIds.im_edit_text)).getText().length() == 0);
    }
}
