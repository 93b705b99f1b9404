/*
 * Closes the hosting activity when the back button is tapped, and does nothing if no host has been
 * recorded yet.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final HomeworkFragment fragment;

	FinishClickListener(HomeworkFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (fragment.hostActivity != null) {
			fragment.hostActivity.finish();
		}
	}

}
