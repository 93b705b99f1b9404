package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Picks a batch of pictures (1.jpg, 2.jpg, ... in the folder of the one picked).
 */
class MultiSelectPhotoListener implements ActionSheetWindow.OnClickListener {

	final PublishTopicActivity activity;

	MultiSelectPhotoListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.imageSelectMode = 2;
		activity.openGallery();
	}
}
