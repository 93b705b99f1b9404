/*
 * Builds CategoryListActivity against a per-test LocalApiServer and checks the pinned expandable
 * list it fills. After the first idle, the test polls up to 200 times with 50 ms sleeps until the
 * adapter has groups. It then expects more than one group, "TOEFL" first with "TOEFL courses" as
 * its first child, and group 0 already expanded.
 */
package com.yy.android.yyedu.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListAdapter;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.CategoryListActivity;
import com.yy.android.yyedu.common.widget.PinnedExpandableListView;
import com.yy.android.yyedu.data.Category;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category screen fills the common/widget pinned list from the server and opens the first group. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListFragmentTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("yyedu.server");
        server.stop();
    }

    @Test
    public void categoriesFillThePinnedListAndTheFirstGroupIsExpanded() throws Exception {
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PinnedExpandableListView list = (PinnedExpandableListView) activity.findViewById(ViewIds.list);
        // The same adapter object is read on every round, so its group count must grow in place
        // for the loop to end early.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < 200 && adapter.getGroupCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(adapter.getGroupCount() > 1);
        // Groups and children are both Category objects, so the names are read through the same
        // getter.
        assertEquals("TOEFL", ((Category) adapter.getGroup(0)).getCategoryName());
        assertEquals("TOEFL courses", ((Category) adapter.getChild(0, 0)).getCategoryName());
        // The first group has to be expanded by the screen itself, since the test never clicks it.
        assertTrue(list.isGroupExpanded(0));
    }
}
