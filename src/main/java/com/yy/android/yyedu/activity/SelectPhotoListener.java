/*
 * Closes the action sheet, stores imageSelectMode 1 on the activity and only then opens the
 * gallery.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Picks one picture from the gallery.
 */
class SelectPhotoListener implements ActionSheetWindow.OnClickListener {

	final PublishTopicActivity activity;

	SelectPhotoListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.imageSelectMode = 1;
		activity.openGallery();
	}
}
