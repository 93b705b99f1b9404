/*
 * Click handler that passes the confirmation to the main activity's onTextModeConfirmed.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainActionClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onTextModeConfirmed();
	}
	
}
