/*
 * Wraps ViewPager so callers work only with real page indexes while the pager itself runs over
 * LoopPagerAdapter's inner indexes, which have a helper page at each end. setCurrentItem adds one
 * on the way in, while getCurrentItem and an internal page-change listener convert back and
 * forward real indexes to the caller's listener. When scrolling rests on a helper page, the pager
 * jumps without animation to the matching real page, which makes the pages wrap. A Handler message
 * advances the pages every five seconds; adapter changes, drags, and window attach or detach reset
 * or cancel it.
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

public class LoopViewPager extends ViewPager {

	LoopPagerAdapter mAdapter;
	OnPageChangeListener mOuterPageChangeListener;
	private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

		private float previousOffset = -1;
		private float previousPosition = -1;

		@Override
		public void onPageSelected(int position) {
			int realPosition = mAdapter.toRealPosition(position);
			mCurrentPageIndex = realPosition;
			// A repeated selection of the same real page, such as the jump off a helper page,
			// reaches the outer listener once; mCurrentPageIndex is updated either way, so
			// autoplay continues from the page shown.
			if (previousPosition != realPosition) {
				previousPosition = realPosition;
				if (mOuterPageChangeListener != null) {
					mOuterPageChangeListener.onPageSelected(realPosition);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			int realPosition = position;
			if (mAdapter != null) {
				realPosition = mAdapter.toRealPosition(position);
			}

			previousOffset = positionOffset;

			if (mOuterPageChangeListener != null) {

				// On the last real page, scrolling onward moves toward the trailing helper page,
				// so the outer listener gets zero offsets instead, reporting page 0 once past
				// halfway and never an index beyond the last real page.
				if (realPosition != mAdapter.getRealCount() - 1) {
					mOuterPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
				} else {
					if (positionOffset > .5) {
						mOuterPageChangeListener.onPageScrolled(0, 0, 0);
					} else {
						mOuterPageChangeListener.onPageScrolled( realPosition, 0, 0);
					}

				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

			if (mAdapter != null) {
	            int position = LoopViewPager.super.getCurrentItem();
				int count = mAdapter.getCount();
				int realPosition = mAdapter.toRealPosition(position);
				// 滚动到首尾的辅助页时，跳回对应的真实页面
				if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == count - 1)) {
					setCurrentItem(realPosition, false);
				}
			}

			// Autoplay restarts with a full delay only after a user drag ends; a settle that
			// follows a drag first cancels the pending tick.
			switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if(mDraged) {
                	Logger2.debug(this, "SCROLL_STATE_IDLE send msg");
                    mHandler.removeMessages(MSG_CHANGE);
                    mHandler.sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
                    mDraged = false;
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
            	mDraged = true;
                Logger2.debug(this, "SCROLL_STATE_DRAGGING");
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                if (mDraged) {
                	Logger2.debug(this, "SCROLL_STATE_SETTLING remove msg");
                    mHandler.removeMessages(MSG_CHANGE);
                }
                break;
        }

			if (mOuterPageChangeListener != null) {
				mOuterPageChangeListener.onPageScrollStateChanged(state);
			}

		}

	};
        
        /**
         * Real index the next autoplay tick moves to; onPageSelected also rewrites it.
         */
        int mCurrentPageIndex = 0;
        int mMaxPages = 0;
        /**
         * Set while the user drags, so the settling and idle states know to cancel and reschedule
         * autoplay.
         */
        boolean mDraged = false;
        
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CHANGE:
                        if (mMaxPages > 0 && mCurrentPageIndex < mMaxPages) {
                            Logger2.debug(this, "CurrentPageIndex: %d ", mCurrentPageIndex);
                            try {
                                setCurrentItem(mCurrentPageIndex);
                            }catch (Exception e) {
                                Logger2.error(this, e);
                            }
                            
                            // Wraps to 0 after the last real page; with three pages the ticks move
                            // to 0, 1, 2, 0.
                            mCurrentPageIndex++;
                            if (mCurrentPageIndex < 0 || mCurrentPageIndex >= mMaxPages) {
                                mCurrentPageIndex = 0;
                            }
                            mHandler.removeMessages(MSG_CHANGE);
                            mHandler.sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
        
        private static final int MSG_CHANGE = 1;
        
        private static final int CHANGE_DELAY = 5000;

	/**
     * 把一个内部的位置转换成为外面的位置
     */
    public static int toRealPosition(int position, int count) {
        // Same mapping as LoopPagerAdapter.toRealPosition, with the count passed in: position 0
        // with count 3 gives 2, position 4 gives 0.
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
        }
        return position;
    }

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

	@Override
	public void setAdapter(PagerAdapter adapter) {
		PagerAdapter mPagerAdapter = getAdapter();
		if (mPagerAdapter != null) {
			mPagerAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		// Only LoopPagerAdapter is accepted because every index conversion here goes through it;
		// the observer is first removed from the old adapter so only the current one triggers
		// onAdapterChanged.
		if (adapter instanceof LoopPagerAdapter) {
			mAdapter = (LoopPagerAdapter) adapter;
		} else {
			throw new IllegalArgumentException("the adapter must be LoopPagerAdapter");
		}
		super.setAdapter(mAdapter);
		// 设置当前的页面的位置为0
		setCurrentItem(0, false);

		if(mAdapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		onAdapterChanged();
	}

	@Override
	public PagerAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public int getCurrentItem() {
		// 返回真实的位置
		return mAdapter != null ? mAdapter.toRealPosition(super.getCurrentItem()) : 0;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		// 真实的页面到内部位置转换
		super.setCurrentItem(mAdapter.toInnerPosition(item), smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		// Skips the call when already on the requested real page; otherwise it scrolls smoothly.
		if (getCurrentItem() != item) {
			setCurrentItem(item, true);
		}
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// Only stored, so the internal listener installed in init stays attached to the pager.
		mOuterPageChangeListener = listener;
	}

	public LoopViewPager(Context context) {
		this(context, null);
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		super.setOnPageChangeListener(onPageChangeListener);
	}


	final void onAdapterChanged() {
            mHandler.removeMessages(MSG_CHANGE);
		// Each change resets autoplay to real page 0 and counts the real pages; the timer starts
		// only when there is more than one.
		if (mAdapter != null && mAdapter.getCount() > 0) {
                    mCurrentPageIndex = 0;
                    mMaxPages = mAdapter.getRealCount();
                    if (mMaxPages > 1) {
                        mHandler.removeMessages(MSG_CHANGE);
                        mHandler.sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
                    }
		} else {
                    mCurrentPageIndex = 0;
                    mMaxPages = 0;
		}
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
        mHandler.removeMessages(MSG_CHANGE);
        // Reschedules unconditionally; a tick with no real pages does nothing and schedules no
        // further tick.
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE, CHANGE_DELAY);
    }

}
