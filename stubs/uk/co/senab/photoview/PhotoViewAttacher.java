// Small working replacement for PhotoView's attacher (library not served): holds the photo-tap listener type.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

	public interface OnPhotoTapListener {
		/** x and y are the tap position relative to the view, from 0 to 1 */
		void onPhotoTap(View view, float x, float y);
	}
}
