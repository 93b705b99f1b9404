/*
 * Ties the barrage window's auto-dismiss to touches passed on by a scroll view, holding the window
 * open while a finger is down.
 */
package com.yy.android.yyedu.course.widget;

import android.util.Log;
import android.view.MotionEvent;

import com.yy.android.yyedu.widget.MyScrollView.DispatchTouchEventListener;

class TouchListener implements DispatchTouchEventListener {

	private final BarrageWindow barrageWindow;

	TouchListener(BarrageWindow barrageWindow) {
		this.barrageWindow = barrageWindow;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Log.i("555", "onTouch : " + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Each down or move cancels a pending dismiss, so the window stays open while the user
			// is touching it.
			barrageWindow.cancelDismissMessage();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling the touch schedules a dismiss after 3000 ms.
			barrageWindow.sendDismissMessage(3000L);
			break;
		case MotionEvent.ACTION_OUTSIDE:
			// Only outside touches are reported as consumed. Every other action returns false.
			return true;
		}
		return false;
	}
}
