/*
 * Click handler for the quoted homework on the topic detail screen. A title tap passes the item
 * detail the activity already holds to ensureDownloaded. A picture tap opens
 * MultipleImageShowerActivity with the file paths and the tapped index.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;

import com.yy.android.yyedu.data.HomeworkRef;
import com.yy.android.yyedu.widget.HomeworkRefView;

import java.util.ArrayList;

/**
 * The quoted homework: its title fetches the item's files; a picture shows them full screen.
 */
class HomeworkRefClickListener implements HomeworkRefView.OnHomeworkRefClickListener {

	final TopicDetailActivity activity;

	HomeworkRefClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleClick(HomeworkRefView view, HomeworkRef ref) {
		// The ref argument is not used; the activity's own itemDetail is what gets passed.
		activity.ensureDownloaded(activity.itemDetail);
	}

	@Override
	public void onImageItemClick(HomeworkRefView view, ArrayList<String> allPics, int position) {
		Intent intent = new Intent(activity, MultipleImageShowerActivity.class);
		intent.putStringArrayListExtra("extra_file_paths", allPics);
		intent.putExtra("extra_index", position);
		activity.startActivity(intent);
	}
}
