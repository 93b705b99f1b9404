/*
 * Handles a tap on the offline retry image by requesting a non-cache assignment load and hiding
 * the tapped view.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	final HomeworkFragment fragment;

	@Override
	public void onClick(View v) {
		fragment.setAlive(false);
		v.setVisibility(View.GONE);
	}

	RetryClickListener(HomeworkFragment fragment) {
		this.fragment = fragment;
	}

}
