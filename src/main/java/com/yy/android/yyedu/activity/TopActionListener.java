/*
 * Toggles the topic's top state from the action sheet. A topic already on top gets DISTOP and any
 * other gets TOP, sent through modifyItem with 0 and the author's uid after the sheet closes.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.widget.ActionSheetWindow;

/**
 * Action sheet: put the topic on top or take it off.
 */
class TopActionListener implements ActionSheetWindow.OnClickListener {

	final TopicDetailActivity activity;

	TopActionListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ActionSheetWindow sheetWindow, int index) {
		sheetWindow.dismiss();
		activity.modifyItem(activity.topic.isTop() ? BbsActionEnum.DISTOP : BbsActionEnum.TOP, 0, activity.topic.getUid());
	}
}
