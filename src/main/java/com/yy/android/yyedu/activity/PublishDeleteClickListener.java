/*
 * Click handler that clears selectedImages and the thumbnail and hides the image panel and bottom
 * content. It then turns the publish button on only if hasContent still holds.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

/**
 * Drops the chosen pictures and closes their panel.
 */
class PublishDeleteClickListener implements View.OnClickListener {

	final PublishTopicActivity activity;

	PublishDeleteClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedImages.clear();
		activity.thumbnailView.setImageDrawable(null);
		activity.imagePanel.setVisibility(View.GONE);
		activity.bottomContent.setVisibility(View.GONE);
		// This runs after the clearing, so hasContent no longer sees images; with no text left,
		// publish is disabled.
		activity.titleBar.setRightButtonEnable(activity.hasContent());
	}
}
