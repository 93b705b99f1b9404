/*
 * Keeps the radio group in step with the pager. Page 0 checks the live button and page 1 checks
 * the record button; any other page changes nothing. CategoryRadioListener handles the opposite
 * direction.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.yy.android.yyedu.ViewIds;

class CategoryPageListener implements ViewPager.OnPageChangeListener {

	final CategoryCourseListActivity activity;
	final RadioGroup group;

    CategoryPageListener(CategoryCourseListActivity activity, RadioGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            group.check(ViewIds.rb_live);
        } else if (position == 1) {
            group.check(ViewIds.rb_record);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
