/*
 * Starts the login screen with an explicit intent set through setClass; the main activity stays
 * open beneath it.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

class MainLoginClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainLoginClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
