/*
 * On each swipe, stores the position as the activity's currentPage and checks the radio button at
 * the same index, so the tabs follow the pages.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * Keeps the tab row on the page swiped to.
 */
class SelectUsersPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final SelectUsersActivity activity;

	SelectUsersPageChangeListener(SelectUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		((RadioButton) activity.tabGroup.getChildAt(position)).setChecked(true);
	}
}
