/*
 * Downloads frame resources into local files, resumes partial downloads and tells an EventListener
 * about progress and completion. Prefetch requests from addPrestrainFrame run one at a time on a
 * single daemon thread, while requestDownload uses a pool of five; both skip files that already
 * exist and report them finished at once on the caller's thread. doDownload writes to the final
 * path plus ".downloading", sends a Range header when that file already holds bytes, and renames
 * it when done. downloadStatusMap keeps two threads from fetching the same URL at once, and stop()
 * ends both pools.
 */
package com.yy.android.whiteboard.http;

import android.graphics.BitmapFactory;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpDownloader {

	private static final String TAG = "WhiteboardHttpDownloader";
	private static final int TIMEOUT_CONNECTION = 5 * 1000;
	private static final int TIMEOUT_SOCKET = 10 * 1000;
	private static final int FILE_BUFFER_SIZE = 4 * 1024;// 4KB
	private static final String HTTP = "http://";
	
	public static interface EventListener {
		/**
		 * 资源下载进度
		 * 
		 * @param frameId
		 * @param httpResult
		 */
		public void onDownloadProgress(String frameId, HttpResult httpResult);

		/**
		 * 资源下载结束
		 * 
		 * @param frameId
		 * @param httpResult
		 */
		public void onDownloadFinish(String frameId, HttpResult httpResult);
	}

	private HttpDownloader.EventListener mListener;
	private final String mDir;
	/**
	 * A single daemon thread, so prefetch tasks run strictly in queue order and do not keep the
	 * process alive.
	 */
	private final ExecutorService prestrainThread = Executors.newFixedThreadPool(1, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "WhiteboardHttpDownload thread prestrain");
			thread.setDaemon(true);
			return thread;
		}
	});
	private final static int maxThreadCount = 5;
	private final ExecutorService mThread;//最多5个线程
	/**
	 * Maps a URL to a status string; a DOWNLOADING entry makes later doDownload calls for that URL
	 * return at once, and each exit path after the entry is set replaces it with a success, failed
	 * or cancelled value, so the URL can be fetched again.
	 */
	private final ConcurrentHashMap<String, String> downloadStatusMap = new ConcurrentHashMap<String, String>();///为保证同一个任务不要并行下载
	private boolean isStop = false;//是否停止下载
	
	public HttpDownloader(EventListener listener, String dir) {
		this.mListener = listener;
		this.mDir = dir;
		// This is a static field of FileUtils, so it is shared by all instances and the directory
		// of the last constructed downloader wins.
		FileUtils.BASE_WHITEBOARD_DOWNLOAD_PATH = mDir;
		mThread = Executors.newFixedThreadPool(maxThreadCount, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "WhiteboardHttpDownloader thread pool download");
				thread.setDaemon(true);
				return thread;
			}
		});
	}
	
	/**
	 * 停止下载器
	 */
	public void stop(){
		// shutdownNow drops queued tasks and interrupts running ones; doDownload sees isStop
		// before each attempt, and writeToFile sees the interrupt after each chunk.
		isStop = true;
		mThread.shutdownNow();
		prestrainThread.shutdownNow();
	}

	/**
	 * 判断图片是否已下载完毕
	 * 
	 * @param url
	 * @return
	 */
	public boolean isDownloaded(String url) {
		// Null or empty URLs count as not downloaded; otherwise the answer is whether a file
		// exists at the path FileUtils maps the URL to.
		if (StringUtils.isNullOrEmpty(url)) {
			return false;
		}

		String path = FileUtils.getFilePathByUrl(url);
		return FileUtils.isFileExist(path);
	}
	
	/**
	 * 加入预下载队列中
	 * @param frameInfo
	 */
	public void addPrestrainFrame(final FrameInfo frameInfo) {
		if(frameInfo != null && frameInfo.getFrameId() != null){
			final String frameId = frameInfo.getFrameId();
			final String url = frameInfo.getUrl();
			final String backPaktUrl = frameInfo.getBackPakUrl();
			final String animPakUrl = frameInfo.getAnimPakUrl();
			//1.只有url（不包括图片zip包），则只需预下载背景图片
			if(StringUtils.isNullOrEmpty(backPaktUrl)){
				if (isDownloaded(url)) {
					final String path = FileUtils.getFilePathByUrl(url);
					HttpResult httpResult = new HttpResult(url, path);
					if (mListener != null) {
						mListener.onDownloadFinish(frameId, httpResult);
					}
				} else {
					// Cached results are reported on the calling thread and fresh downloads from
					// the prefetch thread, so listener calls can come from either thread.
					prestrainThread.execute(new Runnable() {
						@Override
						public void run() {
							doDownload(frameId, url);
						}
					});
				}
			}else{//2.包括图片zip包,则需要预下载背景图片（单独的）与图片zip包（带有动画的图片） 
				if (isDownloaded(backPaktUrl)) {
					final String path = FileUtils.getFilePathByUrl(backPaktUrl);
					HttpResult httpResult = new HttpResult(backPaktUrl, path);
					if (mListener != null) {
						mListener.onDownloadFinish(frameId, httpResult);
					}
				} else {
					prestrainThread.execute(new Runnable() {
						@Override
						public void run() {
							doDownload(frameId, backPaktUrl);
						}
					});
				}
				
				if (isDownloaded(animPakUrl)) {
					final String path = FileUtils.getFilePathByUrl(animPakUrl);
					HttpResult httpResult = new HttpResult(animPakUrl, path);
					if (mListener != null) {
						mListener.onDownloadFinish(frameId, httpResult);
					}
				} else {
					prestrainThread.execute(new Runnable() {
						@Override
						public void run() {
							doDownload(frameId, animPakUrl);
						}
					});
				}
			}
		}
		
	}

	/**
	 * 下载资源
	 * 
	 * @param frameId
	 * @param url
	 */
	public void requestDownload(final String frameId, final String url) {
		if (StringUtils.isNullOrEmpty(frameId) || StringUtils.isNullOrEmpty(url)) {
			YLog.error(TAG, "requestDownload frameId is null || url is null!");
			return;
		}
		//下载背景图片
		if (!StringUtils.isNullOrEmpty(url)) {
			if (isDownloaded(url)) {
				String path = FileUtils.getFilePathByUrl(url);
				HttpResult httpResult = new HttpResult(url, path);
				if (mListener != null) {
					mListener.onDownloadFinish(frameId, httpResult);
				}
			} else {
				mThread.execute(new Runnable() {

					@Override
					public void run() {
						doDownload(frameId, url);
					}
				});
			}
		}
	}

	/**
	 * 下载
	 * 
	 * @param frameId
	 * @param urlStr
	 */
	final void doDownload(String frameId, String urlStr) {
		if(urlStr == null){
			return;
		}
		//过滤无效url地址
		if(!urlStr.startsWith(HTTP)){
			return;
		}
		String path = FileUtils.getFilePathByUrl(urlStr);
		// The check and the put happen under one lock, so two threads cannot both find no
		// DOWNLOADING entry and start the same URL.
		synchronized (downloadStatusMap) {
			if (downloadStatusMap.get(urlStr) != null && downloadStatusMap.get(urlStr) == "DOWNLOADING") {
				return;
			}

			downloadStatusMap.put(urlStr, "DOWNLOADING");
		}
		HttpResult httpResult = new HttpResult(urlStr, path);
		if (httpResult == null) {
			return;
		}
		HttpClient httpClient = null;
		try {
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_CONNECTION);
			HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SOCKET);
			httpClient = new DefaultHttpClient(httpParams);

			int tryTimes = 2;//尝试两次下载
			// At most two attempts: a non-2xx status or an interrupted thread falls through to the
			// next attempt, while success or stop breaks out.
			while (tryTimes-- > 0) {
				if(isStop){
					downloadStatusMap.put(urlStr, "DOWNLOAD_CANCLED");
					break;
				}
				//非图片格式的文件直接干掉。
				File deleteFile = new File(httpResult.getPath());
				// An existing final file that BitmapFactory cannot size is deleted before it is
				// fetched again.
				if(deleteFile.exists() && deleteFile.isFile() && !isImage(httpResult.getPath())){
					deleteFile.delete();
				}
				HttpGet httpGet = new HttpGet(urlStr);
				String tmpPathStr = httpResult.getPath() + ".downloading";

				File tmpFile = new File(tmpPathStr);
				// Resume example: a 4000-byte .downloading file sets downloadBytes to 4000 and
				// sends RANGE bytes=4000-.
				if (tmpFile.exists()) {
					httpResult.setDownloadBytes(tmpFile.length());
				}
				if (httpResult.getDownloadBytes() > 0) {
					httpGet.setHeader("RANGE", String.format("bytes=%d-", httpResult.getDownloadBytes()));
				}
				HttpResponse httpResponse = httpClient.execute(httpGet);
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				httpResult.setStatusCode(statusCode);

				if (!isSuccess(statusCode)) {
					downloadStatusMap.put(urlStr, "DOWNLOAD_FAILED");
					YLog.error(TAG, "doDownload " + urlStr + " failed, statusCode = " + statusCode);
				} else {

					HttpEntity entity = httpResponse.getEntity();
					long totalBytes = entity.getContentLength();
					// Any 2xx other than 206 means the server sent the whole body. If its length
					// equals the partial file, that file is taken as complete and renamed;
					// otherwise downloadBytes is reset to 0 so that writeToFile truncates the file
					// instead of appending.
					if (statusCode != HttpStatus.SC_PARTIAL_CONTENT) {

						long tmpLen = tmpFile.length();
						if (totalBytes == tmpLen) {
							YLog.warn(TAG, "download " + frameId + ", " + urlStr + " is already downloaded");
							httpResult.setDownloadBytes(totalBytes);
							httpResult.setTotalBytes(totalBytes);
							FileUtils.renameFile(tmpPathStr, httpResult.getPath());
							mListener.onDownloadFinish(frameId, httpResult);
							downloadStatusMap.put(urlStr, "DOWNLOAD_SUCCESS");
							break;

						} else {
							httpResult.setDownloadBytes(0);
						}
					} else {
						// For 206 the content length covers only the remainder, so the bytes
						// already on disk are added: 4000 on disk plus a 6000-byte body gives a
						// total of 10000.
						totalBytes += httpResult.getDownloadBytes();
						reportProgress(frameId, httpResult);
					}

					httpResult.setTotalBytes(totalBytes);
					if (Thread.currentThread().isInterrupted()) {
						downloadStatusMap.put(urlStr, "DOWNLOAD_FAILED");
						YLog.warn(TAG, "downalod " + frameId + ", " + urlStr + " is interrupted");
					} else {
						InputStream downloadStream = entity.getContent();
						writeToFile(downloadStream, httpResult, frameId);

						// The rename happens only after writeToFile returns; an exception leaves
						// the .downloading file in place for the next resume.
						FileUtils.renameFile(tmpPathStr, httpResult.getPath());
						mListener.onDownloadFinish(frameId, httpResult);
						downloadStatusMap.put(urlStr, "DOWNLOAD_SUCCESS");
						break;
					}
				}
			}
		} catch (Exception e) {
			downloadStatusMap.put(urlStr, "DOWNLOAD_FAILED");
			YLog.error(TAG, "download " + frameId + ", " + urlStr + " failed, ", e);
		} finally {
			if (httpClient != null) {
				// Each call builds its own client, so its connection manager is shut down here on
				// every exit.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
	
	/**
	 * 粗略的判断
	 * @param path
	 * @return
	 */
	private boolean isImage(String path){
		boolean isImage = false;
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inJustDecodeBounds = true;
		try{
			BitmapFactory.decodeFile(path, options);
			if(options.outWidth > 0 && options.outHeight > 0){
				isImage = true;
			}else{
				isImage = false;
			}
		}catch(Throwable e){
			YLog.error(TAG, "fail to decode size of " + path + ", ", e);
			isImage = false;
		}
		
		return isImage;
	}

	private boolean isSuccess(int statusCode) {
		// Integer division accepts any 2xx: 206 / 100 is 2, while 304 / 100 is 3.
		return statusCode / 100 == 2;
	}

	private void reportProgress(String frameId, HttpResult httpResult) {
		mListener.onDownloadProgress(frameId, httpResult);
	}

	private boolean writeToFile(InputStream downloadStream, HttpResult httpResult, String frameId) throws IOException,
			InterruptedException {
		FileOutputStream fileOutputStream = null;
		try {
			String path = httpResult.getPath() + ".downloading";
			long downloadBytes = httpResult.getDownloadBytes();
			boolean isAppend = false;
			if (downloadBytes > 0) {// 断点续传
				isAppend = true;
			}
			fileOutputStream = new FileOutputStream(path, isAppend);
			byte[] buffer = new byte[FILE_BUFFER_SIZE];
			int readBytes = 0;
			// Starts at -1 so the first chunk always reports; after that a callback fires only
			// when the whole-number percent changes.
			int oldProgress = -1;
			while ((readBytes = downloadStream.read(buffer)) > 0) {
				downloadBytes += readBytes;
				httpResult.setDownloadBytes(downloadBytes);
				int progress = httpResult.getProgress();
				if (oldProgress != progress) {
					reportProgress(frameId, httpResult);
					oldProgress = progress;
				}
				fileOutputStream.write(buffer, 0, readBytes);
				// An interrupt from stop() ends the loop after the current chunk, and the finally
				// block still flushes and closes the file.
				if (Thread.currentThread().isInterrupted()) {
					throw new InterruptedException("download " + httpResult.getUrl() + " is interrupted");
				}
			}
			return true;
		} finally {
			if (fileOutputStream != null) {
				fileOutputStream.flush();
				fileOutputStream.close();
			}
		}
	}
}
