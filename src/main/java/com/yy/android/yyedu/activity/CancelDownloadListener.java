package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

/**
 * Declines the download over mobile data.
 */
class CancelDownloadListener implements DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	CancelDownloadListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
