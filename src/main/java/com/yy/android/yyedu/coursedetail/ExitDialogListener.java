/*
 * Listener for the negative, exit-labelled button of the dialog that CourseApplyHandler shows on
 * what=2; onClick takes no action of its own.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class ExitDialogListener implements OnDialogButtonClickListener {
	final CourseApplyHandler handler;

	ExitDialogListener(CourseApplyHandler h) {
		handler = h;
	}

	@Override
	public void onClick(CommonDialog2 dialog, int which) {

	}
}
