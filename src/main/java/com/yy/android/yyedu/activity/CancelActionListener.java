package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Action sheet: close the action sheet.
 */
class CancelActionListener implements ActionSheetWindow.OnClickListener {

	final TopicDetailActivity activity;

	CancelActionListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
	}
}
