package com.yy.android.yyedu.activity.fragment;

import android.content.DialogInterface;

/**
 * "取消下载" on the mobile-network warning: closes the dialog, nothing is downloaded.
 */
class CancelDownloadListener implements DialogInterface.OnClickListener {

	final ExminationQuestionFragment fragment;

	CancelDownloadListener(ExminationQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
