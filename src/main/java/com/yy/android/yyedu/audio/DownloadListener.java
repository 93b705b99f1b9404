/*
 * Callback interface through which a download reports its start, progress, completion and failure.
 */
package com.yy.android.yyedu.audio;

/**
 * 下载事件监听器
 */
public interface DownloadListener {

	public void onStart(long fileSize);

	public void onProgress(long fileSize, long downloaded);

	public void onComplete(DownloadInfo task);

	public void onFail(DownloadInfo task);

}
