package com.yy.android.yyedu.activity.fragment;

import android.view.View;

/**
 * The title bar's back button leaves the class circle.
 */
class BackClickListener implements View.OnClickListener {

	final ClassCircleFragment fragment;

	BackClickListener(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.finish();
	}
}
