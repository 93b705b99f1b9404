package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

/**
 * A tap on an author's avatar lists that author's topics in the course.
 */
class AvatarClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	AvatarClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserTag tag = (UserTag) v.getTag();
		Intent i = new Intent(activity, UserTopicActivity.class);
		i.putExtra(UserTopicActivity.EXTRA_UID, tag.uid);
		i.putExtra(UserTopicActivity.EXTRA_CID, tag.cid);
		i.putExtra(UserTopicActivity.EXTRA_NICK, tag.nick);
		i.putExtra(UserTopicActivity.EXTRA_PORTRAITURL, tag.portraitUrl);
		i.putExtra(UserTopicActivity.EXTRA_ROLE, tag.role);
		activity.startActivity(i);
	}
}
