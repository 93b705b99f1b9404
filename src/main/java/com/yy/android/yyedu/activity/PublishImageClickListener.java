/*
 * Click handler on the thumbnail that opens MultipleImageShowerActivity with selectedImages as
 * file paths at index 0; when hasImages is false the tap does nothing.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

/**
 * Shows the chosen pictures full screen, from the first.
 */
class PublishImageClickListener implements View.OnClickListener {

	final PublishTopicActivity activity;

	PublishImageClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasImages()) {
			Intent intent = new Intent(activity, MultipleImageShowerActivity.class);
			intent.putStringArrayListExtra("extra_file_paths", activity.selectedImages);
			intent.putExtra("extra_index", 0);
			activity.startActivity(intent);
		}
	}
}
