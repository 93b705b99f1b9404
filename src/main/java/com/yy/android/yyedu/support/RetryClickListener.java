/*
 * Handles the retry button of the failed-download dialog by asking the same UpdateChecker to
 * download again with the arguments of the failed attempt.
 */
package com.yy.android.yyedu.support;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class RetryClickListener implements OnDialogButtonClickListener {
	
	final DownloadResultListener owner;
	
	RetryClickListener(DownloadResultListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(CommonDialog2 dialog, int button) {
		owner.checker.startApkDownload(owner.activity, owner.result, owner.force, owner.prefs,
				owner.confKey);
	}
}
