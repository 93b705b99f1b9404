package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Action sheet: digest or undigest the topic.
 */
class DegistActionListener implements ActionSheetWindow.OnClickListener {

	final TopicDetailActivity activity;

	DegistActionListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.modifyItem(activity.topic.isDegist() ? BbsActionEnum.DISDEGIST : BbsActionEnum.DEGIST, 0, activity.topic.getUid());
	}
}
