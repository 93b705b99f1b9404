/*
 * Clicking empties the username field and then hides its clear control, since nothing is left to
 * clear.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ClearAccountClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	ClearAccountClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.usernameEdit.setText(null);
		activity.setClearUserVisible(false);
	}
}
