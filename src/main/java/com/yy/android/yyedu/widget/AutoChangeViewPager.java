/*
 * A ViewPager that advances one page every 5 seconds and wraps to the first page after the last. A
 * self-rescheduling Handler message drives the timer. Setting or changing the adapter restarts the
 * timer from index 0, a user drag pauses it until the scroll goes idle, and detaching from the
 * window cancels it. The inner listener is registered with the superclass once, and it forwards
 * every callback to the outer listener.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.yy.android.educommon.log.Logger2;

public class AutoChangeViewPager extends ViewPager {

	private static final int MSG_CHANGE = 1;
	private static final int CHANGE_DELAY = 5000;
	/**
	 * The handler advances from this index, and onPageSelected keeps it in step with swipes.
	 */
	int mCurrentPageIndex = 0;
	int mMaxPages = 0;

	boolean mDraged = false;

	ViewPager.OnPageChangeListener mOnPageChangeListener;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CHANGE:
				// For example, with 3 pages and index 2, the increment gives 3, which wraps to 0.
				// With no pages the message does not reschedule itself.
				if (mMaxPages > 0 && mCurrentPageIndex < mMaxPages) {
					Logger2.debug(this, "CurrentPageIndex: %d ", mCurrentPageIndex);
					mCurrentPageIndex++;
					if (mCurrentPageIndex < 0 || mCurrentPageIndex >= mMaxPages) {
						mCurrentPageIndex = 0;
					}
					setCurrentItem(mCurrentPageIndex);
					sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
				}
				break;

			default:
				super.handleMessage(msg);
				break;
			}
		}
	};
	private DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			onAdapterChanged();
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
		}
	};
	private SimpleOnPageChangeListener mInnerSimpleOnPageChangeListener = new SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			mCurrentPageIndex = position;
			if (mOnPageChangeListener != null) {
				mOnPageChangeListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			if (mOnPageChangeListener != null) {
				mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			super.onPageScrollStateChanged(state);
			switch (state) {
			case ViewPager.SCROLL_STATE_DRAGGING:
				mDraged = true;
				Logger2.debug(this, "SCROLL_STATE_DRAGGING");
				break;
			case ViewPager.SCROLL_STATE_SETTLING:
				// Only user drags set mDraged, so the settling caused by the timer's own
				// setCurrentItem leaves the pending message in place.
				if (mDraged) {
					Logger2.debug(this, "SCROLL_STATE_SETTLING remove msg");
					mHandler.removeMessages(MSG_CHANGE);
				}
				break;

			case ViewPager.SCROLL_STATE_IDLE:
				if (mDraged) {
					Logger2.debug(this, "SCROLL_STATE_IDLE send msg");
					// Removing the message before sending keeps a single pending message, so the
					// full 5 seconds counts from the end of the drag.
					mHandler.removeMessages(MSG_CHANGE);
					mHandler.sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
					mDraged = false;
				}
				break;

			default:
				break;
			}
			if (mOnPageChangeListener != null) {
				mOnPageChangeListener.onPageScrollStateChanged(state);
			}
		}
	};

	public AutoChangeViewPager(Context context) {
		this(context, null);
	}

	public AutoChangeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This calls super directly because this class's own override only stores the outer
		// listener.
		super.setOnPageChangeListener(mInnerSimpleOnPageChangeListener);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		PagerAdapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		onAdapterChanged();
	}

	/**
	 * This also runs through the observer whenever the adapter's data changes. Any change
	 * therefore resets the index to 0 and restarts the delay. With an empty or missing adapter, a
	 * pending message stops at the mMaxPages check.
	 */
	final void onAdapterChanged() {
		PagerAdapter pagerAdapter = getAdapter();
		if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
			mCurrentPageIndex = 0;
			mMaxPages = pagerAdapter.getCount();
			mHandler.removeMessages(MSG_CHANGE);
			mHandler.sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
		} else {
			mCurrentPageIndex = 0;
			mMaxPages = 0;
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mOnPageChangeListener = listener;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger2.debug(this, "onDetachedFromWindow");
		mHandler.removeMessages(MSG_CHANGE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger2.debug(this, "onAttachedToWindow");
	}
}
