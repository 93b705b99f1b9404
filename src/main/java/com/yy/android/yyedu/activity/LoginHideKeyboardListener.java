/*
 * Clears the login form's error state on each touch; returning false lets the view handle the
 * touch normally.
 */
package com.yy.android.yyedu.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginHideKeyboardListener implements View.OnTouchListener {
	final LoginActivity activity;
	
	LoginHideKeyboardListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.clearErrors();
		return false;
	}
	
}
