/*
 * Checks one fallback of the single-image viewer: when the filePath extra names a file that does
 * not exist, the image view shows the bitmap passed in the bitmap extra.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.yy.android.yyedu.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageShowerActivityTest {

	/** With a missing file path the bitmap extra is shown instead. */
	@Test
	public void showsTheBitmapWhenTheFileIsMissing() {
		Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowerActivity.class)
				.putExtra("bitmap", bitmap).putExtra("filePath", "/no/such/file.png");
		ImageShowerActivity activity = Robolectric.buildActivity(ImageShowerActivity.class, intent).setup().get();
		ImageView image = activity.findViewById(ViewIds.shower_image);
		// assertSame requires the drawable to hold the very Bitmap object that was put into the
		// intent, not merely an equal one.
		assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
