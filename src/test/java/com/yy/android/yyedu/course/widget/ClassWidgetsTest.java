/*
 * Widget tests on bare Robolectric activities. The first checks that AdvProgressDlg's timeout
 * fires only for a dialog still showing when the time runs out, and that timing out also closes
 * it. The second checks that QuickReplyWindow reports a slot's raw text to its listener while the
 * slot shows that text with a suffix, and that an empty slot reports nothing.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.yy.android.yyedu.course.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassWidgetsTest {

    @Test
    public void joinDialogTimesOutOnlyWhileStillShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects each dialog passed to onTimeOut, in order, so the test can check exactly which
        // ones timed out.
        final List<AdvProgressDlg> timedOut = new ArrayList<AdvProgressDlg>();
        AdvProgressDlg.OnTimeOutListener listener = new AdvProgressDlg.OnTimeOutListener() {
            @Override
            public void onTimeOut(AdvProgressDlg dlg) {
                timedOut.add(dlg);
            }
        };
        AdvProgressDlg joined = new AdvProgressDlg(activity);
        joined.setTimeOut(60000L, listener);
        joined.show();
        // Dismissed well before its 60 000 ms timeout, so it must not be reported.
        joined.dismiss();
        AdvProgressDlg stuck = new AdvProgressDlg(activity);
        stuck.setTimeOut(60000L, listener);
        stuck.show();
        // 61 seconds of looper time passes the 60-second timeout of both dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(Arrays.asList(stuck), timedOut);
        assertFalse(stuck.isShowing());
    }

    @Test
    public void quickReplySendsTheSlotsRawTextAndEmptySlotsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuickReplyWindow window = new QuickReplyWindow(activity);
        final String[] picked = new String[1];
        window.setOnChatSelectedListener(new QuickReplyWindow.OnChatSelectedListener() {
            @Override
            public void onChatSelected(String content) {
                picked[0] = content;
            }
        });
        // No recent replies, and one default reply with the text "1".
        window.setTextData(null, new String[]{"1"});
        TextView empty = (TextView) window.getContentView().findViewById(ViewIds.recent_chat_1);
        empty.performClick();
        // An empty recent slot gives no callback, so picked stays null.
        assertNull(picked[0]);
        TextView agree = (TextView) window.getContentView().findViewById(ViewIds.default_chat_1);
        agree.performClick();
        assertEquals("1", picked[0]);
        // The listener gets "1", while the slot's label has a suffix added after it.
        assertEquals("1(认同)", agree.getText().toString());
    }
}
