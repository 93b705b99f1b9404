/*
 * Any editor action from the keyboard starts a login attempt on the activity.
 */
package com.yy.android.yyedu.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
	final LoginActivity activity;
	
	LoginEditorActionListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		activity.attemptLogin();
		// Returning true marks the action as consumed, whatever the action id.
		return true;
	}
}
