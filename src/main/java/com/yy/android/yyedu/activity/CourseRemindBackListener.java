/*
 * Dialog button handler for a course reminder: opens the online live course list for the
 * reminder's channel, dismisses the dialog, then finishes the host activity.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.widget.CommonDialog;

class CourseRemindBackListener implements CommonDialog.OnButtonClickListener {
	final NoDisplayActivity activity;
	final CourseRemind remind;
	
	CourseRemindBackListener(final NoDisplayActivity activity, final CourseRemind remind) {
		this.activity = activity;
		this.remind = remind;
	}
	
	@Override
	public void onClick(CommonDialog dialog, int which) {
		OnLineLiveCourseListActivity.launch(activity, "返回", remind.getChannel());
        dialog.dismiss();
        activity.finish();
	}
}
