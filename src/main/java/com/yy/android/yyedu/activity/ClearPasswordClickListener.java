/*
 * Clicking empties the password field and then hides its clear control, since nothing is left to
 * clear.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	ClearPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.passwordEdit.setText(null);
		activity.setClearPasswordVisible(false);
	}
}
