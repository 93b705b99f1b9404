/*
 * Tests the multi-picture viewer with PNG files written to a temporary folder and passed as a path
 * list plus a start index. The tests check the pager's page count and start page, and that a
 * paged-to picture gets a drawable. They also check that the title bar hides after a delay and
 * comes back on a tap, that a tap closes a one-picture viewer, and that an intent without paths
 * finishes the viewer.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.yy.android.yyedu.ViewIds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class MultipleImageShowerActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes count blue 40×30 PNGs named pic0.png upward and starts the viewer at index. For
	 * example, open(3, 1) passes three paths and opens on the second.
	 */
	private MultipleImageShowerActivity open(int count, int index) throws Exception {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			File f = folder.newFile("pic" + i + ".png");
			Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.BLUE);
			try (FileOutputStream out = new FileOutputStream(f)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			paths.add(f.getAbsolutePath());
		}
		Intent intent = new Intent().putStringArrayListExtra("extra_file_paths", paths).putExtra("extra_index", index);
		return Robolectric.buildActivity(MultipleImageShowerActivity.class, intent).setup().get();
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Sends a single ACTION_UP at (5, 5) with no DOWN before it, and the tests rely on the
		// photo view reading that as a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/**
	 * The page in view is the one whose left edge equals the pager's scroll offset. If no child
	 * lines up, the method fails.
	 */
	private static PhotoView currentPhoto(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Each pager child is cast to PhotoView, so any other page type would throw here.
			PhotoView photo = (PhotoView) pager.getChildAt(i);
			if (photo.getLeft() == pager.getScrollX()) {
				return photo;
			}
		}
		throw new AssertionError("no page shown");
	}

	/** Opens on the asked picture, pages through the files, and a tap brings back the hidden title bar. */
	@Test
	public void picturesOpenAndPage() throws Exception {
		MultipleImageShowerActivity activity = open(3, 1);
		ViewPager pager = activity.findViewById(ViewIds.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Jumping without animation and then idling lets the pager lay out page 2 before it is
		// looked up.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		PhotoView photo = currentPhoto(pager);
		assertNotNull(photo.getDrawable());

		// Advancing the looper clock by three seconds runs the delayed hiding of the title bar.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, activity.titleBar.getVisibility());
		tap(photo);
		assertEquals(View.VISIBLE, activity.titleBar.getVisibility());
	}

	/** With a single picture a tap closes the viewer; with no pictures it does not open. */
	@Test
	public void singlePictureTapCloses() throws Exception {
		MultipleImageShowerActivity activity = open(1, 0);
		tap(currentPhoto((ViewPager) activity.findViewById(ViewIds.viewpager)));
		assertTrue(activity.isFinishing());

		// An intent with no path list makes the viewer finish during setup.
		assertTrue(Robolectric.buildActivity(MultipleImageShowerActivity.class, new Intent()).setup().get().isFinishing());
	}
}
