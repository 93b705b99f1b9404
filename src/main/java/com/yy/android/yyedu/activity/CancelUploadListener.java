package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Closes the picture source sheet without picking.
 */
class CancelUploadListener implements ActionSheetWindow.OnClickListener {

	final PublishTopicActivity activity;

	CancelUploadListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.bottomContent.setVisibility(android.view.View.GONE);
	}
}
