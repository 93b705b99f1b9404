/*
 * Handles the cancel button of the retry dialog. For a forced update it exits the app and finishes
 * the activity; otherwise it does nothing.
 */
package com.yy.android.yyedu.support;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;
import com.yy.android.yyedu.app.YYEduApplication;

class CancelClickListener implements OnDialogButtonClickListener {
	
	final DownloadResultListener owner;
	
	CancelClickListener(DownloadResultListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(CommonDialog2 dialog, int button) {
		if (owner.force) {
			YYEduApplication.exitApp();
			owner.activity.finish();
		}
	}
}
