/*
 * Opens the writing screen through WritingActivity.start with a fixed set of arguments that never
 * depend on the clicked view.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class MainWritingClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainWritingClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		WritingActivity.start(activity, null, true, 4, 0L, -1);
	}
}
