/*
 * Closes the course popup when its root view is touched and clears the fragment's reference;
 * returning false leaves the touch unconsumed for other handlers.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {
	
	final HomeworkFragment fragment;

	PopupTouchDismissListener(HomeworkFragment f) {
		fragment = f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (fragment.coursePopup != null
				&& fragment.coursePopup.isShowing()) {
			fragment.coursePopup.dismiss();
			fragment.coursePopup = null;
		}
		return false;
	}

}
