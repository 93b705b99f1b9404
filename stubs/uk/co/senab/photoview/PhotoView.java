// Small working replacement for PhotoView (library not served): an ImageView that reports taps; no zoom.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

	private PhotoViewAttacher.OnPhotoTapListener photoTapListener;

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && photoTapListener != null && getWidth() > 0
				&& getHeight() > 0) {
			// Fractions of the whole view here, whereas the library divides by the displayed
			// image's bounds.
			photoTapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
			return true;
		}
		return photoTapListener != null || super.onTouchEvent(event);
	}
}
