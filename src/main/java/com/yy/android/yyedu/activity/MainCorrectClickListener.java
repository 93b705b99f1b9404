/*
 * Opens CorrectActivity with an explicit intent; the main activity is not finished, so back
 * returns to it.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

class MainCorrectClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainCorrectClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CorrectActivity.class);
		activity.startActivity(intent);
	}
}
