/*
 * Click handler that closes the playback screen by finishing the activity; no position is saved
 * here.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	
	final VideoPlaybackActivity activity;
	
	CloseClickListener(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
