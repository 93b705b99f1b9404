/*
 * CommonDialog button handler for PublishTopicActivity that dismisses the dialog first and then
 * finishes the activity, reading neither the button index nor any dialog input.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.CommonDialog;

/**
 * Confirms dropping the draft: leaves the screen.
 */
class DiscardDraftListener implements CommonDialog.OnButtonClickListener {

	final PublishTopicActivity activity;

	DiscardDraftListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(CommonDialog dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
