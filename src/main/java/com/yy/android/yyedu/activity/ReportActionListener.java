/*
 * Closes the sheet first, then asks the activity to apply the REPORT action, passing 0 and the uid
 * of the topic's author.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Action sheet: report the topic.
 */
class ReportActionListener implements ActionSheetWindow.OnClickListener {

	final TopicDetailActivity activity;

	ReportActionListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.modifyItem(BbsActionEnum.REPORT, 0, activity.topic.getUid());
	}
}
