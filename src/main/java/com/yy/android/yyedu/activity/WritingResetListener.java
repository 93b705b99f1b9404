/*
 * Confirmation handler that, on choice 2, leaves answer mode, clears the text answer in the draft
 * and on screen, and then starts the image step chosen at construction.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ICheckBoxListener;

class WritingResetListener implements ICheckBoxListener {

	private final WritingActivity activity;
	private final int nextStep;

	WritingResetListener(WritingActivity activity, int what) {
		this.activity = activity;
		nextStep = what;
	}

	@Override
	public void onDialogSelect(int which) {
		// Any choice other than 2 leaves the text answer as it is.
		switch (which) {
		case 2:
			activity.setAnswerMode(false);
			activity.answerCache.removeTexts();
			activity.textAnswer = "";
			activity.myAnswerContent.setText(activity.textAnswer);
			// Bottom bar visibility follows the current editable flag.
			activity.setBottomBarVisible(activity.editable);
			// 1: 拍照, 2: 从相册选择
			switch (nextStep) {
			case 1:
				activity.takePhoto();
				break;
			case 2:
				activity.pickPhoto();
				break;
			default:
			}
			break;
		default:
			break;
		}
	}
}
