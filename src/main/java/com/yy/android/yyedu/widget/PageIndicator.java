/*
 * Contract for a view that tracks a ViewPager's pages. It extends OnPageChangeListener so
 * implementers receive page events, and lets another listener be set.
 */
package com.yy.android.yyedu.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface PageIndicator extends OnPageChangeListener{

    public void setViewPager(ViewPager view);

    public void setViewPager(ViewPager view, int initialPosition);

    public void notifyDataSetChanged();

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(OnPageChangeListener listener);



}
