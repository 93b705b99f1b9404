/*
 * Checks two browsing screens against a local API server. The category page lists the category's
 * items from the server, and a click on its first row starts another screen. The course list page
 * fills with courses, a row opens the course detail for that course's id, and the record tab turns
 * the pager. Before each test, setup starts the server and builds a plain activity that launches
 * the screens under test, and each screen is then built from the intent that activity recorded.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.CourseDetailActivity;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import localapi.LocalApiServer;

/** A category's page lists its server items; its course list pages list courses that open their detail. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailActivityTest {

	private LocalApiServer server;
	private Activity home;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty("yyedu.server", server.baseUrl());
		home = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		System.clearProperty("yyedu.server");
		server.stop();
	}

	/**
	 * Calls done up to 200 times, idling the main looper and sleeping 25 ms between tries (about 5
	 * s), then asserts it once more so a timeout fails with "timed out".
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue("timed out", done.call());
	}

	/**
	 * Counts data rows only: with 1 header, 2 courses and 1 footer, the adapter count of 4 gives 4
	 * - 1 - 1 = 2.
	 */
	private static int courseRows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void categoryDetailListsTheCategorysCoursesAndARowOpensOne() throws Exception {
		CategoryDetailActivity.showActivity(home, "TOEFL", 1);
		final CategoryDetailActivity activity = Robolectric.buildActivity(CategoryDetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		await(() -> !activity.items.isEmpty());
		assertEquals("TOEFL Speaking Basics", activity.items.get(0).getItemName());
		// The first data row comes after the header views, so its position equals the header
		// count; it is passed as both position and id.
		int row = activity.listView.getHeaderViewsCount();
		activity.listView.performItemClick(null, row, row);
		assertNotNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void courseListPageLoadsTheTypesCoursesAndOpensTheDetail() throws Exception {
		AppPrefs.setRemarkTarget(1); // TOEFL, as the remark target screen leaves it
		CategoryCourseListActivity.start(home, "Live", 1, 0);
		final CategoryCourseListActivity activity = Robolectric.buildActivity(CategoryCourseListActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// The list is looked up by id on each try and may be absent at first, hence the null check
		// before counting its rows.
		await(() -> activity.findViewById(ViewIds.course_list) != null
				&& courseRows((ListView) activity.findViewById(ViewIds.course_list)) > 0);
		ListView list = (ListView) activity.findViewById(ViewIds.course_list);
		int row = list.getHeaderViewsCount();
		Course course = (Course) list.getAdapter().getItem(row);
		// Clicks with the adapter's own id for that row; the started intent must then carry the
		// clicked course's id under "course_id".
		list.performItemClick(null, row, list.getAdapter().getItemId(row));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(course.getCourseId(), next.getIntExtra("course_id", -1));
		// 录播 turns to the recorded page.
		activity.findViewById(ViewIds.rb_record).performClick();
		assertEquals(1, ((ViewPager) activity.findViewById(ViewIds.viewpager)).getCurrentItem());
	}
}
