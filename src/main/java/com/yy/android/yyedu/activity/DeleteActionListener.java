package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Action sheet: delete the topic.
 */
class DeleteActionListener implements ActionSheetWindow.OnClickListener {

	final TopicDetailActivity activity;

	DeleteActionListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.modifyItem(BbsActionEnum.DEL, 0, activity.topic.getUid());
	}
}
