/*
 * Callback for the user cancelling an APK download from the progress dialog.
 */
package com.yy.android.yyedu.update;

public interface DownloadListener {

	/**
	 * 	取消，此时，正在进行的下载将被取消
	 */
	void onCancelled();
}
