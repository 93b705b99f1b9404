/*
 * Click handler on the topic picture that opens the full-screen viewer with the URLs of all the
 * topic's pictures.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;

import com.yy.android.yyedu.data.PictureInfo;
import com.yy.android.yyedu.widget.AsyncImageView;

import java.util.ArrayList;

/**
 * A tap on the topic's picture shows all its pictures full screen.
 */
class ImageClickListener implements AsyncImageView.OnImageViewClickListener {

	final TopicDetailActivity activity;

	ImageClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageViewClick(AsyncImageView view, String url) {
		// The tapped url is ignored: every picture URL is collected in topic order, and the viewer
		// always starts at index 0.
		ArrayList<String> urls = new ArrayList<String>();
		for (PictureInfo picture : activity.topic.getPicture()) {
			urls.add(picture.getUrl());
		}
		Intent intent = new Intent(activity, MultipleImageShowerActivity.class);
		intent.putStringArrayListExtra("extra_urls", urls);
		intent.putExtra("extra_index", 0);
		activity.startActivity(intent);
	}
}
