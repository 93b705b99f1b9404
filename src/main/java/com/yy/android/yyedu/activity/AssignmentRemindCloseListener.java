/*
 * Click handler that finishes the owning reminder activity and takes no other action.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class AssignmentRemindCloseListener implements View.OnClickListener {

	final AssignmentFinishedRemindActivity activity;
	
	AssignmentRemindCloseListener(AssignmentFinishedRemindActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
