/*
 * Turns the download thread's message codes into UI work on this handler's thread. 1 refreshes the
 * dialog from the shared progress value. 2 closes the dialog, installs the APK and reports true. 3
 * closes it and reports false. 4 closes it and reports true.
 */
package com.yy.android.yyedu.support;

import android.os.Handler;
import android.os.Message;

class ApkUpdateHandler extends Handler{

	final ApkUpdater owner;
	ApkUpdateHandler(ApkUpdater updater) {
		owner = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// download progress changed
			if (null != owner.progressDialog) {
				owner.progressDialog.setProgress(ApkUpdater.downloadProgress);
			}
			break;

		case 2:
			// download finished and verified
			owner.dismissProgressDialog();
			owner.installApk();
			if (null != owner.callback) {
				owner.callback.onResult(true);
			}
			break;

		case 3:
			// download failed
			owner.dismissProgressDialog();
			if (null != owner.callback) {
				owner.callback.onResult(false);
			}
			break;

		case 4:
			// download cancelled
			owner.dismissProgressDialog();
			if (null != owner.callback) {
				owner.callback.onResult(true);
			}
			break;

		default:
			break;
		}
	}

}
