/*
 * Opens the class center screen with an explicit intent; the main activity is not finished, so it
 * stays beneath the new screen.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

class MainClassCenterClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainClassCenterClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, YYClassCenterActivity.class);
		activity.startActivity(intent);
	}
	
}
