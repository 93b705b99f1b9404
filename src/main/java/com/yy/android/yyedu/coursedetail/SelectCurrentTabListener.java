/*
 * Click handler that re-checks the tab whose index the activity keeps in infoTabIndex.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class SelectCurrentTabListener implements View.OnClickListener {
	final CourseDetailActivity activity;

	SelectCurrentTabListener(CourseDetailActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.tabs[activity.infoTabIndex].setChecked(true);
	}
}
