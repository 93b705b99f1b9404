/*
 * Closes the action sheet before asking PublishTopicActivity to open the camera; unlike the
 * gallery choice, it leaves imageSelectMode unchanged.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Takes a picture with the camera.
 */
class TakePhotoListener implements ActionSheetWindow.OnClickListener {

	final PublishTopicActivity activity;

	TakePhotoListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.openCamera();
	}
}
