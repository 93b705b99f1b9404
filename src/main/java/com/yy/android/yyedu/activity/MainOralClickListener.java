/*
 * Opens OralActivity from the main activity with a plain explicit intent that carries no extras.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

class MainOralClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainOralClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, OralActivity.class));
	}
}
