/*
 * Fixed download settings: range requests are always on and the refresh interval is 300.
 */
package com.yy.android.whiteboard.download.http;

class DefaultDownloadConfig {
	private static final int DEFAULT_REFRESH_INTERVAL = 300;
	public boolean isRange() {
		return true;
	}
	
	public long getRefreshInterval() {
		return DEFAULT_REFRESH_INTERVAL;
	}
}
