/*
 * Handles the progress dialog's buttons. Id 1 closes the dialog, sets the updater's cancel flag
 * and notifies its listener if one is set. Id 3 and any other id do nothing.
 */
package com.yy.android.yyedu.update;

import com.yy.android.yyedu.widget.DownloadUpdateDialog.ButtonClickListener;

class CancelClickListener implements ButtonClickListener {
	final ApkUpdater owner;

	/**
	 * Constructor
	 */
	CancelClickListener(ApkUpdater owner) {
		this.owner = owner;
	}
	
	@Override
	public void onButtonClick(int id) {
		switch (id) {
		case 1: // 取消下载
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
			}
			owner.cancel();
			if (owner.listener != null) {
				owner.listener.onCancelled();
			}
			break;

		case 3:

			break;
		}
	}

}
