/*
 * Click handler that finishes the no-course activity and closes that screen.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class NoCourseCloseListener implements View.OnClickListener {
	final NoCourseActivity activity;
	NoCourseCloseListener(NoCourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
