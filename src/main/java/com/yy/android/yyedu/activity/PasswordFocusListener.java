/*
 * Shows the password clear control only while the password field has focus and pendingAutoLogin is
 * set, and hides it whenever the field loses focus.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	
	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (activity.pendingAutoLogin) {
				activity.setClearPasswordVisible(true);
			} else {
				activity.setClearPasswordVisible(false);
			}
		} else {
			activity .setClearPasswordVisible(false);
		}
	}
}
