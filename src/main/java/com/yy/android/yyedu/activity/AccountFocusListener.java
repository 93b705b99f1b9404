/*
 * Shows the username clear control only while the username field has focus and pendingLogin is
 * set, and hides it whenever the field loses focus.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class AccountFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	
	AccountFocusListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (activity.pendingLogin) {
				activity.setClearUserVisible(true);
			} else {
				activity.setClearUserVisible(false);
			}
		} else {
			activity .setClearUserVisible(false);
		}
	}
}
