/*
 * Runs on the thread that ApkUpdater.start creates. It streams owner.url into saveDir/fileName and
 * puts a percentage in the static ApkUpdater.downloadProgress. It reports to the owner's handler
 * with message codes: 1 after each written chunk, 4 if cancelled, 2 if the file's MD5 equals
 * expectedMd5, and 3 if the MD5 differs or the URL or I/O fails. Cancellation is checked after
 * each chunk through the volatile owner.cancelled flag.
 */
package com.yy.android.yyedu.support;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import com.yy.android.educommon.log.Logger2;
import com.duowan.mobile.media.utils.Md5;

class ApkDownloadTask implements Runnable{
	
	ApkUpdater owner;
	
	ApkDownloadTask(ApkUpdater updater) {
		owner = updater;
	}

	@Override
	public void run() {
		URL urlInfo;
		try {
			urlInfo = new URL(owner.url);
			HttpURLConnection httpConnection = (HttpURLConnection) urlInfo.openConnection();
			httpConnection.connect();
			// getContentLength gives -1 when the server sends no length, so progress is only
			// computed when it is positive.
			int length = httpConnection.getContentLength();
			InputStream inputStream = httpConnection.getInputStream();
			try {

			File dir = new File(owner.saveDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(owner.saveDir + "/" + owner.fileName);
			FileOutputStream fos = new FileOutputStream(file);
			try {
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int downloadCount;
			int currentLength = 0;
			do {
				downloadCount = inputStream.read(buffer);
				currentLength += downloadCount;
				if (length > 0) {
					// Example: 512000 of 1024000 bytes gives 50.
					ApkUpdater.downloadProgress = (int) (currentLength / (float) length * 100);
				}
				// read returns -1 at end of stream, which ends the loop before anything is
				// written.
				if (downloadCount <= 0) {
					break;
				}
				fos.write(buffer, 0, downloadCount);
				owner.handler.sendEmptyMessage(1);
			} while (!owner.cancelled);
			} finally {
				fos.close();
			}
			} finally {
				inputStream.close();
			}
			// A cancelled download skips the MD5 check and reports code 4.
			if(owner.cancelled){
				owner.handler.sendEmptyMessage(4);
				return;
			}
			String md5 = Md5.fileMd5(owner.saveDir + "/" + owner.fileName);
			Logger2.debug(this, "File md5: %s ", md5);
			// An empty or missing expected MD5 counts as a mismatch, so such a download always
			// reports failure.
			if (TextUtils.isEmpty(owner.expectedMd5) || !owner.expectedMd5.equals(md5)) {
				Logger2.error(this, "md5 error!");
				owner.handler.sendEmptyMessage(3);
			} else {
				owner.handler.sendEmptyMessage(2);
			}
		} catch (MalformedURLException e) {
			Logger2.error("ApkUpdater", "download apk fail", e);
			owner.handler.sendEmptyMessage(3);
		} catch (IOException e) {
			Logger2.error("ApkUpdater", "download apk fail", e);
			owner.handler.sendEmptyMessage(3);
		}
	}
}
