/*
 * Downloads one resource over a single HTTP request into a temp file, then moves it to its final
 * path. runTask waits out the retry interval and calls download again until stop is set or
 * download returns false, which happens only when the saved length equals the content_length
 * header. finish sets state 5 and renames the file; faile clears the read count and temp file
 * before handleFaile.
 */
package com.yy.android.whiteboard.download.http;

import android.util.Log;

import com.yy.android.whiteboard.utils.FileUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 普通下载任务
 */
class NormalDownloadTask extends AbstractDownloadTask {

	public NormalDownloadTask(FileAccess fileAccess, IProgressListener listener, FileDownloader fileDownloader, DownloadFile info) {
		super(fileAccess, listener, fileDownloader, info, "Normal");
		Log.d("task", "普通下载");
	}

	@Override
	protected void runTask() {
		String resUrl = downloadFile.getResUrl();

		while (!this.stop) {
			waitForRetryInterval();
			if (!download(resUrl)) {
				break;
			}
		}
	}

	private boolean download(String resUrl) {
		try {
			CHttpResponse response = httpConnector.getHttpResponse(resUrl);
			if (response == null) {
				faile();
			} else {
				int responseCode = response.getResponseCode();
				// Both 200 and 206 are taken as a full body; any other code fails the attempt.
				if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
					long content = -1;
					if (response.containsHeader("content_length")) {
						content = (Long) response.getHeader("content_length");
					}
					Log.d("task", "contentLength=" + content);
					InputStream is = response.getInputStream();
					long readLength = fileAccess.saveFile(is, mListener);
					if (content != -1) {
						if (readLength == content) {
							finish();
							return false;
						} else {
							faile();
						}
					} else if (readLength != -1) {
						finish();
					} else {
						faile();
					}
				} else {
					faile();
				}
			}

		} catch (Exception e) {
			// A fresh connector replaces the one that threw, for the next attempt.
			httpConnector = createHttpConnector();
			faile();
		}
		return true;
	}

	private void finish() {
		stopDownload();
		downloadFile.setFileSize(downloadFile.getHaveRead());
		downloadFile.setState(5);
		renameFile(downloadFile.getTempFilePath(), downloadFile.getFilePath());
		progressListener.onProgressChanged(downloadFile, 5);
	}

	private void faile() {
		downloadFile.resetHaveRead();
		FileUtils.deleteFile(downloadFile.getTempFilePath());
		handleFaile();
	}

	/**
	 * 改名字或者移动文件
	 */
	private boolean renameFile(String source, String dest) {
		boolean ret = FileUtils.renameFile(source, dest);
		// If the rename fails, the file is moved instead and the source deleted.
		if (!ret) {
			ret = FileUtils.moveFile(source, dest);
			if (ret) {
				FileUtils.deleteFile(source);
			}
		}
		return ret;
	}
}
