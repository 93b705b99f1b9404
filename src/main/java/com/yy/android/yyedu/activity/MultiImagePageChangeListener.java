/*
 * Keeps the title bar's position label in step with the pager by rewriting the left text on each
 * page selection; the scroll callbacks do nothing.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.ViewPager;

import com.yy.android.yyedu.StringRes;

class MultiImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final MultipleImageShowerActivity activity;
	
	MultiImagePageChangeListener(MultipleImageShowerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// nothing
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// nothing
	}

	@Override
	public void onPageSelected(int position) {
		// Position is zero-based, so selecting the first of 5 images formats the label with 1 and
		// 5.
		activity.titleBar.setLeftText(activity.getString(StringRes.multiple_picture_count, position+1, activity.totalCount));
	}
	
}
