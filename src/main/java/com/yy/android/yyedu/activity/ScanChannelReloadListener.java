/*
 * The loading layout's reload action requests the channels again through the activity's
 * loadChannelsIfOnline.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.LoadingLayout;

class ScanChannelReloadListener implements LoadingLayout.OnLoadingLayoutListener {
	final ScanChannelActivity activity;

	ScanChannelReloadListener(ScanChannelActivity scanChannelActivity) {
		this.activity = scanChannelActivity;
	}

	@Override
	public void onReLoad(LoadingLayout view) {
		activity.loadChannelsIfOnline();
	}
}
