/*
 * Records whether the username field holds any text in the activity's pendingLogin flag and shows
 * or hides the clear control to match.
 */
package com.yy.android.yyedu.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AccountTextWatcher implements TextWatcher {
	final LoginActivity activity;
	
	AccountTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// nothing
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// nothing
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Recomputed from the whole text after each edit, so deleting the last character gives
		// length 0, false, and hides the control.
		activity.pendingLogin = s.length() > 0;
		activity .setClearUserVisible(activity.pendingLogin);
	}
}
