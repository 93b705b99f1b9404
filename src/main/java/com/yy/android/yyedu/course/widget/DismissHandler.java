/*
 * Closes the barrage window when a message of what 1 arrives, but only if the message still
 * matches the window's current dismiss signal.
 */
package com.yy.android.yyedu.course.widget;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
	private final BarrageWindow barrageWindow;

	DismissHandler(BarrageWindow barrageWindow) {
		this.barrageWindow = barrageWindow;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			long temp;
			synchronized (barrageWindow.dismissSignal) {
				temp = barrageWindow.dismissSignal;
			}
			// The stored signal is read under its lock and compared with the message's value, so
			// any stale message leaves the window open.
			if (temp == (Long) msg.obj) {
				barrageWindow.dismiss();
			}
			break;

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
