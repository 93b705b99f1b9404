/*
 * Robolectric tests that drive the scanner activity with synthetic camera preview frames, then
 * check which activity it starts, how many toasts it shows and whether it finishes. frame renders
 * text as a QR code into an NV21 buffer. openScanner builds the activity and sets the camera
 * preview size to match that buffer. preview hands a frame to the shadow camera's preview
 * callback.
 */
package com.google.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yy.android.yyedu.activity.OnLineLiveCourseListActivity;
import com.yy.android.yyedu.activity.ScanIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	private static final int SIZE = 240;

	/** A camera preview frame (NV21: luminance plane, then a neutral colour plane) showing the text as a QR code. */
	private static byte[] frame(String text) throws Exception {
		// An NV21 buffer holds SIZE * SIZE luminance bytes and then half as many chroma bytes: 240
		// * 240 * 3 / 2 = 86400.
		byte[] nv21 = new byte[SIZE * SIZE * 3 / 2];
		// This fill leaves the chroma half neutral; the loop below overwrites the luminance half.
		Arrays.fill(nv21, (byte) 128);
		// Null text gives an all-clear matrix, so the frame is plain white with no code in it.
		BitMatrix m = text == null ? new BitMatrix(SIZE) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
		for (int y = 0; y < SIZE; y++) {
			for (int x = 0; x < SIZE; x++) {
				// Set modules become black (0) and the rest white (255), stored row by row.
				nv21[y * SIZE + x] = (byte) (m.get(x, y) ? 0 : 255);
			}
		}
		return nv21;
	}

	private static CaptureActivity openScanner() {
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		// Reads the activity's private field named camera by reflection, so the tests depend on
		// that field name.
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		Camera.Parameters parameters = camera.getParameters();
		// The preview size must equal SIZE so the frame is read with the same width and height it
		// was built with.
		parameters.setPreviewSize(SIZE, SIZE);
		camera.setParameters(parameters);
		return activity;
	}

	private static void preview(CaptureActivity activity, byte[] frame) {
		ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(activity, "camera"));
		camera.invokePreviewCallback(frame);
	}

	/** A preview frame holding a channel's QR link opens that channel's course list, marked as scanned. */
	@Test
	public void channelLinkOpensChannelList() throws Exception {
		CaptureActivity activity = openScanner();
		// The assertions expect sid as the channelId extra and the unescaped name as the title.
		preview(activity, frame("http://127.0.0.1:18080/channel?sid=88880001&name=TOEFL%20Hall"));

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OnLineLiveCourseListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(88880001L, next.getLongExtra("channelId", -1));
		assertEquals("TOEFL Hall", next.getStringExtra("title"));
		assertTrue(next.getBooleanExtra("isFromScan", false));
		assertTrue(activity.isFinishing());
	}

	/** Frames without a code, or with a code that is no channel link (told once), keep the scanner open; "what can I scan" opens the intro. */
	@Test
	public void otherFramesKeepScanning() throws Exception {
		CaptureActivity activity = openScanner();
		preview(activity, frame(null));
		// The same non-link text is shown twice; the toast count of 1 checks that it is reported
		// only once.
		preview(activity, frame("hello"));
		preview(activity, frame("hello"));
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.scan_what_btn).performClick();
		Intent intro = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScanIntroActivity.class.getName(), intro.getComponent().getClassName());
		// Only the path's ending is checked, so the test does not depend on the host.
		assertTrue(intro.getStringExtra("extra_url").endsWith("/files/web/scan-intro.html"));
	}
}
