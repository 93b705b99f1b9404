/*
 * Callback for the numeric status changes and error codes that DownloadTask and its worker threads
 * report for a file.
 */
package com.yy.android.yyedu.download.task;

import com.yy.android.yyedu.download.model.DownloadFile2;

public interface DownloadListener {
	public void onStatusChanged(DownloadFile2 downloadFile, int status);
	void onError(DownloadFile2 downloadFile, int errCode);
}
