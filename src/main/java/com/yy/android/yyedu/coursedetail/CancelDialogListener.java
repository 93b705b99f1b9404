/*
 * Listener for the positive, cancel-labelled button of the dialog that CourseApplyHandler shows
 * for what=2 messages; onClick takes no action of its own.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class CancelDialogListener implements OnDialogButtonClickListener {
	final CourseApplyHandler handler;

	CancelDialogListener(CourseApplyHandler h) {
		handler = h;
	}

	@Override
	public void onClick(CommonDialog2 dialog, int which) {

	}

}
