/*
 * Forwards each change of the checked radio button to the activity's restoreTab; Android passes -1
 * when the group is cleared.
 */
package com.yy.android.yyedu.coursedetail;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final CourseDetailActivity activity;

	TabCheckedListener(CourseDetailActivity a) {
		activity = a;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.restoreTab(checkedId);
	}
}
