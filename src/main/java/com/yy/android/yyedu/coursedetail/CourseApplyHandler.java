/*
 * Main-thread handler that turns background payment messages into UI. what=1 shows the String in
 * msg.obj as a short toast, and what=2 shows a dialog with that text and two buttons. Any other
 * what value is ignored.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yy.android.educommon.widget.CommonDialogBuilder;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.StringRes;

class CourseApplyHandler extends Handler {
	final CourseApplyConfirmActivity activity;

	CourseApplyHandler(CourseApplyConfirmActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		// Both cases treat msg.obj as the text to display.
		String result = (String) msg.obj;
		switch (msg.what) {
		case 1:
			Toast.makeText(YYEduApplication.getAppContext(), result.toString(),
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// The dialog is skipped once the activity is finishing. The purchase-success path
			// sends what=2 and also finishes the activity, so this case can arrive while the
			// activity is already finishing.
			if(activity.isFinishing()){
				return;
			}
			CommonDialogBuilder builder = new CommonDialogBuilder(activity);
			builder.setPositiveButton(StringRes.cancel, new CancelDialogListener(this))
					.setNegativeButton("退出", new ExitDialogListener(this))
					.setMessage(result).show();
			break;
		}
	}

}
