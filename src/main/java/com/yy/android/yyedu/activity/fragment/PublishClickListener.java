package com.yy.android.yyedu.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.activity.PublishTopicActivity;

/**
 * Opens the editor for a new topic in the chosen course and the shown forum.
 */
class PublishClickListener implements View.OnClickListener {

	final ClassCircleFragment fragment;

	PublishClickListener(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(fragment.activity, PublishTopicActivity.class);
		i.putExtra("extra_cid", fragment.courseId);
		i.putExtra("extra_fid", fragment.forumType);
		fragment.startActivityForResult(i, ClassCircleFragment.PUBLISH_TOPIC_REQUEST_CODE);
	}
}
