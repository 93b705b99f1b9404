/*
 * Toggles a download when its start/pause control is clicked, using the DownloadFile2 stored in
 * the view's tag under start_pause_layout; views without such a tag are ignored. Through the
 * shared DownloadManager, a running download is paused, a resumable one is resumed, and any other
 * is started.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManager;

class DownloadActionClickListener implements View.OnClickListener {

	final DownloadOfflineAdapter adapter;
	
	DownloadActionClickListener(DownloadOfflineAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
		Object tag = v.getTag(ViewIds.start_pause_layout);
		if (tag == null || !(tag instanceof DownloadFile2)) {
			return;
		}
		DownloadFile2 download = (DownloadFile2) tag;
		if (DownloadManager.getInstance().isDownloading(download.getKey())) {
			DownloadManager.getInstance().pause(download);
		} else if (DownloadManager.getInstance().canResume(download)) {
			DownloadManager.getInstance().resume(download);
		} else {
			DownloadManager.getInstance().start(download);
		}
	}

}
