/*
 * Deletes each stale cache file listed by the splash activity, returning early when the list is
 * null or empty; the deletion runs on whatever thread executes this runnable.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.util.FileUtils2;

import java.io.File;
import java.util.List;

class SplashClearCacheTask implements Runnable {
	final SplashActivity activity;

	SplashClearCacheTask(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void run() {
		List<File> files = activity.listStaleCacheFiles();
		if (files == null || files.size() == 0) {
			return;
		}

		// 清除旧文件
		for (File file : files) {
			FileUtils2.deleteFile(file.getPath());
		}
	}
}
