/*
 * Receives the byte count of each chunk that DownloadWriter writes successfully.
 */
package com.yy.android.yyedu.download.task;

public interface ProgressListener {
	public void onProgress(long bytes);
}
