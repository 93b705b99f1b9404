package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.data.Post;

/**
 * Encourages the post of a reply row (its tag is the post); once per post.
 */
class AskClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	AskClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Post post = (Post) v.getTag();
		if (post.getHasEnc() == 0) {
			activity.modifyItem(BbsActionEnum.ENC, post.getPid(), post.getUid());
		}
	}
}
