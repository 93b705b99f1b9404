/*
 * Dialog button handler that only dismisses the dialog, leaving the activity and anything typed
 * untouched; the button index is not read.
 */
package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

/**
 * Keeps editing the draft.
 */
class DiscardCancelListener implements DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	DiscardCancelListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
