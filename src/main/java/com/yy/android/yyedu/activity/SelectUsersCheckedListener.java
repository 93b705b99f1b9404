/*
 * Turns the checked radio button into its child index within the group and moves the view pager to
 * that page.
 */
package com.yy.android.yyedu.activity;

import android.widget.RadioGroup;

/**
 * Shows the page of the tab checked.
 */
class SelectUsersCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final SelectUsersActivity activity;

	SelectUsersCheckedListener(SelectUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int page = group.indexOfChild(group.findViewById(checkedId));
		// A negative index means the id matched no child of the group. Skipping the current page
		// avoids moving again when the page listener itself checked the tab.
		if (page >= 0 && page != activity.viewPager.getCurrentItem()) {
			activity.viewPager.setCurrentItem(page);
		}
	}
}
