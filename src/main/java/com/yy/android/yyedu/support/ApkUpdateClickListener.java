/*
 * Handles the progress dialog's buttons. Button 1 dismisses the dialog, sets the updater's cancel
 * flag and reports true to its callback. Any other button does nothing.
 */
package com.yy.android.yyedu.support;

import com.yy.android.yyedu.widget.DownloadUpdateDialog;

class ApkUpdateClickListener implements DownloadUpdateDialog.ButtonClickListener {
	
	
	final ApkUpdater owner;

	ApkUpdateClickListener(ApkUpdater updater) {
		owner = updater;
	}

	@Override
	public void onButtonClick(int button) {
		switch (button) {
		case 1:
			if (null != owner.progressDialog) {
				owner.progressDialog.dismiss();
			}
			owner.cancel();
			if (null != owner.callback) {
				owner.callback.onResult(true);
			}
			break;

		default:
			break;
		}
	}
	
}
