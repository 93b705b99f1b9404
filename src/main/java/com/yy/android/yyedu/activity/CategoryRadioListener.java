/*
 * Moves the pager when a tab button is checked: live goes to page 0 and record to page 1, and any
 * other id is ignored. Together with CategoryPageListener, this keeps tabs and pages matched in
 * both directions.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.yy.android.yyedu.ViewIds;

class CategoryRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final CategoryCourseListActivity activity;
	final ViewPager pager;

    CategoryRadioListener(CategoryCourseListActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.rb_live) {
            pager.setCurrentItem(0);
        } else if (checkedId == ViewIds.rb_record) {
            pager.setCurrentItem(1);
        }
    }
}
