package com.yy.android.yyedu.activity;

import android.content.Intent;

import com.yy.android.yyedu.data.HomeworkRef;
import com.yy.android.yyedu.widget.HomeworkRefView;

import java.util.ArrayList;

/**
 * The quoted homework: a tap on one of its pictures shows them full screen; the title does nothing
 * while composing.
 */
class HomeworkRefListener implements HomeworkRefView.OnHomeworkRefClickListener {

	final PublishTopicActivity activity;

	HomeworkRefListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleClick(HomeworkRefView view, HomeworkRef ref) {
	}

	@Override
	public void onImageItemClick(HomeworkRefView view, ArrayList<String> allPics, int position) {
		Intent intent = new Intent(activity, MultipleImageShowerActivity.class);
		intent.putStringArrayListExtra("extra_file_paths", allPics);
		intent.putExtra("extra_index", position);
		activity.startActivity(intent);
	}
}
