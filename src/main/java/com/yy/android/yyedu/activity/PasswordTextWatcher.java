/*
 * Records whether the password field holds any text in pendingAutoLogin and shows or hides the
 * clear control to match.
 */
package com.yy.android.yyedu.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
	final LoginActivity activity;
	
	PasswordTextWatcher(LoginActivity activity) {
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
		// Recomputed after each edit, so deleting the last character gives length 0, false, and
		// hides the control.
		activity.pendingAutoLogin = s.length() > 0;
		activity .setClearPasswordVisible(activity.pendingAutoLogin);
	}
}
