package com.yy.android.yyedu.course.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the popup closes it and is consumed.
 */
class QuickReplyTouchInterceptor implements View.OnTouchListener {

	final QuickReplyWindow window;

	QuickReplyTouchInterceptor(QuickReplyWindow window) {
		this.window = window;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			window.dismiss();
			return true;
		}
		return false;
	}
}
