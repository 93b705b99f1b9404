package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mic picture shown when the teacher gives the student the mic. startRun draws the bitmap at
 * width x height in the middle of the view and, after a second, tells the handler (message 3) to
 * fly it onto the mic button; a run with no bitmap clears the view.
 */
public class MicCountdonwView extends View {

	static final int MSG_MOVE_TO_MIC = 3;
	private static final long SHOW_MS = 1000L;

	private final RectF dst = new RectF();
	private Bitmap bitmap;
	private float width;
	private float height;

	public MicCountdonwView(Context context) {
		this(context, null);
	}

	public MicCountdonwView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startRun(float width, float height, Handler handler, Bitmap bitmap) {
		this.width = width;
		this.height = height;
		this.bitmap = bitmap;
		invalidate();
		if (handler != null && bitmap != null) {
			handler.sendEmptyMessageDelayed(MSG_MOVE_TO_MIC, SHOW_MS);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		float left = (getWidth() - width) / 2f;
		float top = (getHeight() - height) / 2f;
		dst.set(left, top, left + width, top + height);
		canvas.drawBitmap(bitmap, null, dst, null);
	}
}
