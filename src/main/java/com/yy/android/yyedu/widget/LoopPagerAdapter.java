/*
 * Supplies banner image pages to LoopViewPager from a list whose first and last entries are
 * treated as helper pages around the real ones, so getCount is the whole list size and
 * getRealCount is two less. Each page is an inflated ImageView loaded through Glide, with its
 * RedirectItem stored as a tag and the shared click listener attached. toRealPosition and
 * toInnerPosition translate between pager indexes and real page indexes.
 */
package com.yy.android.yyedu.widget;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.data.RedirectItem;

import java.util.List;

public class LoopPagerAdapter extends PagerAdapter {

	private Activity activity;
	private List<RedirectItem> redirectItems;
	private View.OnClickListener mClickListener = null;
	
	public LoopPagerAdapter(Activity activity, List<RedirectItem> redirectItems, View.OnClickListener mClickListener) {
		this.activity = activity;
		this.redirectItems = redirectItems;
		this.mClickListener = mClickListener;
	}

	/**
	 * 把一个逻辑位置（逻辑位置的含义是页面看到的位置，不是position）
	 * 转换成为一个真实的用户期望的位置
	 */
	public int toRealPosition(int position) {
		int realCount = getRealCount();
		if (realCount == 0) {
			return 0;
		}
		// Inner index 1 is the first real page. With a five-entry list realCount is 3: index 0
		// gives -1 % 3 = -1, corrected to 2, the last real page; index 4 gives 3 % 3 = 0, the
		// first.
		int realPosition = (position - 1) % realCount;
		if (realPosition < 0)
			realPosition += realCount;
		return realPosition;
	}

	/**
	 * 一个真实的位置，转换成为内部位置
	 */
	public int toInnerPosition(int realPposition) {
		return realPposition + 1;
	}

	/**
	 * 获得第一页的内部position
	 */
	private int getRealFirstPosition() {
		return 1;
	}

	/**
	 * 获得最后一页的内部position
	 */
	private int getRealLastPosition() {
		return getRealFirstPosition() + getRealCount() - 1;
	}

	@Override
	public int getCount() {
		return redirectItems == null ? 0 : redirectItems.size();
	}

	/**
	 * 获得真实的页面数量
	 */
	public int getRealCount() {
		return getCount() - 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = (ImageView) activity.getLayoutInflater().inflate(LayoutIds.course_center_banner_item, null);
		// The pager index is used directly as the list index, so helper entries are built like any
		// other page.
		RedirectItem item = redirectItems.get(position);
		if(null != item){
			Glide.with(activity).load(item.getImage()).placeholder(DrawableResources.ic_default_course).into(view);
		}
		view.setTag(view.getId(), item);
		view.setOnClickListener(mClickListener);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		if (view != null && view.getParent() != null) {
			container.removeView(view);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page.
		return PagerAdapter.POSITION_NONE;
	}

}
