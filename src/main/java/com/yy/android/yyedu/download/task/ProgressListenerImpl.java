/*
 * Sends each written chunk's length into the worker's byte count and the file's haveRead, and
 * sends status 3 at most every five seconds.
 */
package com.yy.android.yyedu.download.task;

class ProgressListenerImpl implements ProgressListener {
	final DownloadThread thread;
	
	ProgressListenerImpl(DownloadThread thread) {
		this.thread = thread;
	}

	@Override
	public void onProgress(long bytes) {
		if (bytes > 0) {
			thread.bytesWritten += bytes;
		}

		thread.downloadFile.addHaveRead(bytes);

		if (thread.isTimeout()) {
			thread.notifyListener(thread.downloadFile, 3);
		}
	}
}
