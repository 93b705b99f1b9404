/*
 * For messages whose what is 1, shows obj as a short toast through the application context; any
 * other code is ignored.
 */
package com.yy.android.yyedu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;

class ToastHandler extends Handler {

	final WebCourseDetailActivity activity;

	ToastHandler(WebCourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The cast runs before the switch, so a non-String obj throws ClassCastException whatever
		// the message code is.
		String content = (String) msg.obj;
		switch (msg.what) {
		case 1:
			Toast.makeText(YYEduApplication.getAppContext(), content.toString(), Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}

}
