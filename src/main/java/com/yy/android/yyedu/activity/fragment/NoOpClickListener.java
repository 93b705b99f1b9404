/*
 * Title-bar click listener that swallows taps, installed by onCreateView when at most one course
 * is cached.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	
	final HomeworkFragment fragment;

	NoOpClickListener(HomeworkFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {

	}

}
