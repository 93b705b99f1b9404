/*
 * Supplies a fixed list of views to a ViewPager for the splash pages. Each page's view is itself
 * the key object, so isViewFromObject only has to compare by identity.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class SplashPagerAdapter extends PagerAdapter {

	final SplashActivity activity;
	private ArrayList<View> views; // 界面列表

	/**
	 * 滑动适配器
	 * 
	 * @param splashActivity
	 * @param views
	 *            界面列表
	 */
	public SplashPagerAdapter(SplashActivity splashActivity,
			ArrayList<View> views) {
		this.activity = splashActivity;
		this.views = views;
	}

	/**
	 * 获取界面数
	 */
	@Override
	public int getCount() {
		// A null list gives zero pages.
		return views != null ? views.size() : 0;// 返回界面的个数
	}

	/**
	 * 初始化position位置的界面
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// The view is inserted at child index 0 and returned as its own key; destroyItem removes
		// it again by the same position.
		return views.get(position);
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}
}
