/*
 * Animates by redrawing itself: startRun records the start and end fractions, the start time and
 * the duration, then invalidates; each onDraw works out progress from the elapsed time, draws the
 * current hand frame and the ring arc, and asks for another frame until progress reaches 1. It
 * then stops, counts the run and sends the count to the handler. The bitmaps load on the first run
 * and are recycled by releaseBitmap.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.yy.android.yyedu.course.Drawable2;

/**
 * The hand-up picture with a countdown ring around it. Each startRun plays the ring from one
 * fraction to another (3 s for a full turn, the hand frames cycling meanwhile) and then tells the
 * handler its run number: 1 after the first run since resetView, 2 after the second.
 */
public class HandupView extends View {

	private static final long FULL_TURN_MS = 3000L;
	private static final long FRAME_MS = 300L;
	private static final int[] FRAMES = { Drawable2.hand_up, Drawable2.hand_up1, Drawable2.hand_up2 };

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ringRect = new RectF();
	private Bitmap[] frames;
	private float from;
	private float to;
	private long startTime;
	private long duration;
	private int runs;
	private Handler handler;
	private boolean running;

	public HandupView(Context context) {
		this(context, null);
	}

	public HandupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
		ringPaint.setColor(0xff31b066);
	}

	public void startRun(float from, float to, Handler handler) {
		if (frames == null) {
			frames = new Bitmap[FRAMES.length];
			for (int i = 0; i < FRAMES.length; i++) {
				frames[i] = BitmapFactory.decodeResource(getResources(), FRAMES[i]);
			}
		}
		this.from = from;
		this.to = to;
		this.handler = handler;
		this.startTime = SystemClock.uptimeMillis();
		// Duration scales with the span: from 0.25 to 1 gives 0.75 × 3000 = 2250 ms; equal
		// fractions give 0, which onDraw treats as finished at once.
		this.duration = (long) (Math.abs(from - to) * FULL_TURN_MS);
		this.running = true;
		setVisibility(VISIBLE);
		invalidate();
	}

	/** Back to the first run, with no ring drawn. */
	public void resetView() {
		// Clearing runs makes the next finished run report 1 again; scale and translation go back
		// to their defaults.
		runs = 0;
		running = false;
		setScaleX(1f);
		setScaleY(1f);
		setTranslationX(0f);
		setTranslationY(0f);
		invalidate();
	}

	public void releaseBitmap() {
		running = false;
		if (frames != null) {
			for (Bitmap frame : frames) {
				if (frame != null) {
					frame.recycle();
				}
			}
			frames = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!running || frames == null) {
			return;
		}
		long elapsed = SystemClock.uptimeMillis() - startTime;
		float t = duration == 0 ? 1f : Math.min(1f, (float) elapsed / duration);
		// The frame changes every 300 ms: at 700 ms elapsed, 700 / 300 = 2, so the third frame
		// shows.
		Bitmap frame = frames[(int) (elapsed / FRAME_MS) % frames.length];
		if (frame != null && !frame.isRecycled()) {
			canvas.drawBitmap(frame, (getWidth() - frame.getWidth()) / 2f, (getHeight() - frame.getHeight()) / 2f, null);
		}
		float inset = ringPaint.getStrokeWidth();
		ringRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
		// The arc starts at the top (-90°) and sweeps clockwise by the interpolated fraction:
		// halfway from 0.25 to 1 gives 0.625 × 360 = 225°.
		canvas.drawArc(ringRect, -90f, 360f * (from + (to - from) * t), false, ringPaint);
		if (t < 1f) {
			postInvalidateOnAnimation();
		} else {
			running = false;
			runs++;
			if (handler != null) {
				handler.sendEmptyMessage(runs);
			}
		}
	}
}
