/*
 * Downloads one HTTP URL into a local file on a background-priority thread and reports to an
 * optional DownloadListener. run() deletes any old file, sends a single GET, requires status 200,
 * then copies the body in 1024-byte reads and calls onProgress only at throttled points. Every
 * error path it catches goes through fail(), which sets failed and calls onFail. cancel() can be
 * called from another thread; it sets cancelled, which run() checks before the request and before
 * each read. The finally block shuts down the client and closes the file whichever way run() ends.
 */
package com.yy.android.yyedu.audio;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.yy.android.educommon.log.Logger2;

public class Mp3DownloadThread extends Thread {
	private Context context;
	private DownloadListener listener;

	private DownloadInfo task;
	private boolean failed;
	/**
	 * Written by cancel() on another thread and read by run(); a cancelled run returns without
	 * calling onFail.
	 */
	private volatile boolean cancelled;
	private int retryCount = 0;

	public Mp3DownloadThread(Context context, DownloadInfo task) {
		super("media mp3 download");
		this.context = context;
		this.task = task;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Call this before start(): the field is not volatile, and start() makes earlier writes
	 * visible to run().
	 */
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Logger2.info(this, "download thread run");
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

		FileOutputStream output = null;
		InputStream input = null;
		DefaultHttpClient httpClient = null;

		byte data[] = new byte[1024];
		long fileSize;
		long downloaded = 0;
		long lastDownloaded = 0;
		long lastTime = 0;// 上次通知时已用的时间(ms)

		File localFile = new File(task.filePath);

		// 保存前删除旧的文件
		if (localFile.exists()) {
			localFile.delete();
		}

		try {
			// The stream opens in append mode, but the file was just deleted, so writing starts
			// from an empty file; a FileNotFoundException here reaches the outer catch and fails
			// the download.
			output = new FileOutputStream(localFile, true);
			httpClient = new DefaultHttpClient();

			// retryCount is raised only here, once per entry into run(), so this check fails only
			// on the fourth entry on the same object.
			retryCount++;
			if (retryCount > 3) {
				fail();
				return;// 重试超过3次不重试
			}

			if (cancelled) {// 下载已中止
				return;
			}

			HttpGet httpGet = new HttpGet(task.url);
			HttpResponse httpResponse;
			try {
				httpResponse = httpClient.execute(httpGet);
			} catch (IOException e) {
				Logger2.error(this, e);
				httpGet.abort();
				fail();
				return;
			}
			// Only 200 counts as success; any other status, such as 206 or 404, aborts the request
			// and fails.
			if (httpResponse.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
				httpGet.abort();
				fail();
				return;
			}

			try {
				// The content length is negative when the server does not send it; fileSize then
				// never equals downloaded, so only the size and time thresholds trigger
				// onProgress.
				fileSize = httpResponse.getEntity().getContentLength();
				if (listener != null) {
					listener.onStart(fileSize);
				}

				input = httpResponse.getEntity().getContent();
			} catch (IllegalStateException e) {
				Logger2.error(this, e);
				httpGet.abort();
				fail();
				return;
			} catch (IOException e) {
				Logger2.error(this, e);
				httpGet.abort();
				fail();
				return;
			}

			while (true) {
				// { begin 检测下载是否被取消
				if (cancelled) {
					return;// 下载已中止
				}
				// End }

				// { begin 下载数据
				int bytesRead;
				try {
					bytesRead = input.read(data);
				} catch (IOException e) {
					Logger2.error(this, e);
					httpGet.abort();
					fail();
					return;
				}
				// End of stream is the normal exit: fail() is not called, so the finally block
				// reports onComplete.
				if (bytesRead == -1) {
					Logger2.info(this, "down thread bytesRead = -1");
					httpGet.abort();
					return;
				}
				if (output == null) {
					output = new FileOutputStream(localFile, true);
				}
				try {
					output.write(data, 0, bytesRead);
				} catch (IOException e) {
					Logger2.error(this, e);
					httpGet.abort();
					fail();
					return;
				}
				// End }

				// { begin 通知已下载数据
				downloaded += bytesRead;
				long currrentTime = System.currentTimeMillis();

				// lastTime starts at 0, so the first time test passes; with full 1024-byte reads
				// the first onProgress comes after the second read, when sizeDiff is 2048.
				long sizeDiff = downloaded - lastDownloaded;
				long timeDiff = currrentTime - lastTime;

				// 令所有回调被调用到的条件
				// 1> 上次下载数据时间到现在已超过1.5s
				// 2> 上次下载数据量与当前已下载量已超过1kb
				// 或者已全部下载完成
				if ((sizeDiff > 1024 && timeDiff > 1500) || (downloaded == fileSize)) {
					if (listener != null) {
						listener.onProgress(fileSize, downloaded);
					}
					lastDownloaded = downloaded;
					lastTime = currrentTime;
				}
				// End }
			}
		} catch (FileNotFoundException e) {
			Logger2.error(this, "Download file fail url: " + task.url, e);
			fail();
		} finally {
			// This cleanup runs on every return, including after cancellation and failure.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// onComplete fires on every exit that was neither cancelled nor passed through fail().
			if (listener != null && !cancelled && !failed) {
				listener.onComplete(task);
			}
		}
	}

	/**
	 * failed is set before onFail is called so that the finally block in run() skips onComplete.
	 */
	private void fail() {
		failed = true;
		if (listener != null) {
			listener.onFail(task);
		}
	}

}
