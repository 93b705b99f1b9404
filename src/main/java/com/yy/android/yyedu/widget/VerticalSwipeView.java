/*
 * Turns one touch gesture on a plain View into a downward swipe, an upward swipe or a click,
 * reported to an optional listener. onTouchEvent records where the finger went down, samples
 * velocity with a VelocityTracker on each move, and on release compares vertical velocity and
 * vertical travel against the system's minimum fling velocity and paging touch slop to pick the
 * callback. With no listener set, gestures are still consumed but nothing is reported.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.yy.android.educommon.log.Logger2;

/**
 * 垂直方向滑动事件处理
 */
public class VerticalSwipeView extends View {

	private OnSwipeListener mSwipeListener;

	public static interface OnSwipeListener {
		void onDown(VerticalSwipeView v);

		void onUp(VerticalSwipeView v);

		void onClick(VerticalSwipeView v);
	}

	public VerticalSwipeView(Context context) {
		this(context, null);
	}

	public VerticalSwipeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerticalSwipeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		final ViewConfiguration configuration = ViewConfiguration.get(context);
		// Paging touch slop, in pixels scaled for screen density, is the vertical travel above
		// which a release counts as a swipe.
		mPagingTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
		// Minimum fling velocity is in pixels per second, the same unit
		// computeCurrentVelocity(1000) produces below.
		mMinVelocity = configuration.getScaledMinimumFlingVelocity();
	}
	
	private int mMinVelocity;
	
	private float mDownX;
	private float mDownY;
	
	private float mXVelocity;
	private float mYVelocity;
	
	private int mPagingTouchSlop;
	
	private VelocityTracker mVelocityTracker;
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The tracker is created on the first event and reused across gestures; only ACTION_CANCEL
		// recycles it and sets it back to null.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		
		switch(ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = ev.getX();
				mDownY = ev.getY();
				mXVelocity = 0;
				mYVelocity = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Passing 1000 gives pixels per second; each move overwrites the stored values, so
				// at release they hold the velocity from the last move.
				mVelocityTracker.computeCurrentVelocity(1000);
				mXVelocity = mVelocityTracker.getXVelocity();
				mYVelocity = mVelocityTracker.getYVelocity();
				break;
			case MotionEvent.ACTION_UP:
				float upX = ev.getX();
				float upY = ev.getY();
				// Deltas are truncated to int before comparing: down at y=100 and up at y=130.7
				// gives deltaY 30, a swipe only if the slop is below 30 or vertical velocity beats
				// the minimum.
				int deltaX = (int)(upX - mDownX);
				deltaX = Math.abs(deltaX);
				int deltaY = (int)(upY - mDownY);
				deltaY = Math.abs(deltaY);
				
				// 速度或距离足够时视为滑动，否则视为点击
				if (Math.abs(mYVelocity) > mMinVelocity || deltaY > mPagingTouchSlop) {
					if (mSwipeListener != null) {
						// Direction comes from positions, not velocity sign: ending lower on
						// screen (larger y) reports onDown, ending level or higher reports onUp.
						if (upY > mDownY) {
							Logger2.debug(this, "SwipeListener.onDown");
							mSwipeListener.onDown(this);
						} else {
							Logger2.debug(this, "SwipeListener.onUp");
							mSwipeListener.onUp(this);
						}
					}
				} else {
					if (mSwipeListener != null) {
						Logger2.debug(this, "SwipeListener.onClick");
						mSwipeListener.onClick(this);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if(mVelocityTracker!=null){
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps this view receiving the
		// rest of the gesture.
		return true;
	}
	
	public void setOnSwipeListener(OnSwipeListener l) {
		mSwipeListener = l;
	}

}
