/*
 * Holds the URL, local path, HTTP status and byte counters of one download, shared between the
 * download thread and listeners. The counters and the derived progress sit behind the object lock,
 * and the status is kept in an AtomicInteger.
 */
package com.yy.android.whiteboard.http;

import java.util.concurrent.atomic.AtomicInteger;

public class HttpResult {
	private final String mUrl;
	private final String mPath;
	private final AtomicInteger mStatusCode = new AtomicInteger();
	/**
	 * 已下载的字节数
	 */
	private long mDownloadBytes;
	/**
	 * 总字节数
	 */
	private long mTotalBytes;

	public HttpResult(String url, String path) {
		this.mUrl = url;
		this.mPath = path;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getPath() {
		return mPath;
	}

	public void setStatusCode(int statusCode) {
		mStatusCode.set(statusCode);
	}

	public int getStatusCode() {
		return mStatusCode.get();
	}

	public synchronized long getDownloadBytes() {
		return mDownloadBytes;
	}

	public synchronized void setDownloadBytes(long downloadBytes) {
		this.mDownloadBytes = downloadBytes;
	}

	/**
	 * True only at exactly 100, which the truncation reaches once downloadBytes equals totalBytes.
	 */
	public boolean isCompleted() {
		return getProgress() == 100;
	}

	public synchronized long getTotalBytes() {
		return mTotalBytes;
	}

	public synchronized void setTotalBytes(long totalBytes) {
		mTotalBytes = totalBytes;
	}

	/**
	 * Truncated whole percent: 999 of 1000 bytes gives 99, while an unknown or zero total, such as
	 * a content length of -1 or 0, gives 0.
	 */
	public synchronized int getProgress() {
		if (mDownloadBytes < 0 || mTotalBytes <= 0) {
			return 0;
		}
		return (int) ((float) mDownloadBytes / mTotalBytes * 100);
	}

	@Override
	public synchronized String toString() {
		StringBuilder sb = new StringBuilder("HttpResult: ");
		sb.append(mUrl).append(", ").append(mPath);
		sb.append(String.format(", [total = %d, ", mTotalBytes)).append(
				String.format(", downloadBytes = %d, ", mDownloadBytes)).append(String.format(", progress = %d]", getProgress()));
		return sb.toString();
	}

	@Override
	public synchronized HttpResult clone() {
		HttpResult httpResult = new HttpResult(mUrl, mPath);
		httpResult.mTotalBytes = mTotalBytes;
		httpResult.mDownloadBytes = mDownloadBytes;
		httpResult.mStatusCode.set(mStatusCode.get());
		return httpResult;
	}
}
