/*
 * Hides the shared toast popup when a message of what 1 arrives.
 */
package com.yy.android.yyedu.course.widget;

import android.os.Handler;
import android.os.Message;

final class ToastHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The popup may be null or already hidden by then, so both are checked before
			// dismissing.
			if (IOSToast.popupWindow != null && IOSToast.popupWindow.isShowing()) {
				IOSToast.popupWindow.dismiss();
			}
			break;

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
