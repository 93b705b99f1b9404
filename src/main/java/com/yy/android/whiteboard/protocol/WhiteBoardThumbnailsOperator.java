/*
 * Fetches a whiteboard thumbnail by asking the server protocol for its URL and then starting an
 * HTTP download to the SD card. Progress, completion and errors are reported to a callback
 * registered per request key. The key is stored in the download's ext1 field, so the shared
 * progress listener can find the right callback when events arrive. Registering a callback and
 * handling download events both lock the callback map.
 */
package com.yy.android.whiteboard.protocol;

import com.yy.android.whiteboard.download.http.DownloadFile;
import com.yy.android.whiteboard.download.http.IProgressListener;
import com.yy.android.whiteboard.download.http.WhiteboardDownloader;
import com.yy.android.whiteboard.handler.ThumbnailsResultCallback;
import com.yy.android.whiteboard.http.WhiteBoardServerProtocol;
import com.yy.android.whiteboard.model.ThumbnailsResponse;
import com.yy.android.whiteboard.utils.FileUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * 获取白板缩略图
 * 
 */
public class WhiteBoardThumbnailsOperator {

	/**
	 * Maps request key to callback. An entry is removed only when a download reports status 5
	 * (complete); error callbacks leave it in place.
	 */
	private HashMap<String, ThumbnailsResultCallback> mCallbacks = new HashMap<String, ThumbnailsResultCallback>();

	// callType：1 为进度回调，2 为出错回调
	private IProgressListener progressListener = new IProgressListener() {

		@Override
		public void onProgressChanged(DownloadFile downLoadFile, int progress) {
			invokeCallback(downLoadFile, progress, 1);
		}

		@Override
		public void onError(DownloadFile downLoadFile, int errorCode) {
			invokeCallback(downLoadFile, errorCode, 2);
		}
	};

	/**
	 * 回调调用
	 * @param downLoadFile
	 * @param status
	 * @param callType
	 */
	final void invokeCallback(DownloadFile downLoadFile, int status,
			int callType) {
		synchronized (mCallbacks) {
			// ext1 carries the request key set in getSessionThumbnails. It is not the resource
			// URL, even though it is named url here.
			String url = downLoadFile.getExt1();
			ThumbnailsResultCallback callback = mCallbacks.get(url);
			if (null != callback) {
				// Exceptions thrown by the callback are caught and dropped, so they never
				// propagate back into the downloader's listener.
				try {
					if (1 == callType) {
						if (status == 5) { // 下载完成
							callback.onOKResult(url, downLoadFile.getResUrl(),
									downLoadFile.getFilePath());

							// 删除回调
							mCallbacks.remove(url);
						} else {// 下载处理中
							// haveRead is multiplied by 100 as a long before dividing, so small
							// ratios are not truncated to zero. For example, 512 of 2048 bytes
							// gives 51200 / 2048 = 25 percent.
							long haveRead = downLoadFile.getHaveRead();
							long fileSize = downLoadFile.getFileSize();
							int percent = 0;
							// A file size of zero or below leaves percent at 0 and avoids dividing
							// by zero.
							if (fileSize > 0) {
								percent = (int) (haveRead * 100L / fileSize);
							}

							callback.onProgress(url, percent);
						}
					} else if (2 == callType) {
						// Statuses not listed below report code 0 with the generic message. Status
						// 10 also keeps code 0 but gets its own message.
						String errorMsg = "未知错误";
						int errorCode = 0;
						switch (status) {
						case 10:
							errorMsg = "创建文件出错";
							break;
						case 12:
							errorCode = -4;
							errorMsg = "下载超时";
							break;
						case 13:
							errorCode = -1;
							errorMsg = "网络中断";
							break;
						}

						callback.onErrorResult(url, errorCode, errorMsg);
					}
				} catch (Exception e) {

				}

			}
		}
	}

	/**
	 * 获取讲课缩略图
	 * @param requstKey
	 * @param sessionId
	 * @param index
	 * @param extention
	 * @param callback
	 */
	public void getSessionThumbnails(String requstKey, int index,
			int sessionId, String extention, ThumbnailsResultCallback callback)
			throws IOException {
		// A null response is reported as code -2. A response code of 0 starts a download, and any
		// other code is passed to the callback with the server's message.
		ThumbnailsResponse thumbnailsResponse = WhiteBoardServerProtocol
				.getThumbnailsUrl(requstKey, index, sessionId, extention);

		if (thumbnailsResponse == null) {
			if (callback != null) {
				callback.onErrorResult(requstKey, -2, "getSessionThumbnails");
			}
		} else if (thumbnailsResponse.getCode() == 0) {
			String resUrl = thumbnailsResponse.getUrl();

			DownloadFile downLoadFile = new DownloadFile();
			downLoadFile.setResUrl(resUrl);
			// The resource URL doubles as the download's key.
			downLoadFile.setKey(resUrl);

			// 文件名
			String fileName = WhiteboardDownloader
					.parseFileNameFromHttpUrl(resUrl);
			// The local path is built from the thumbnail directory plus the file name parsed from
			// the URL.
			String filePath = WhiteboardDownloader.getUnSameDownloadFilePath(
					fileName, getThumbnailsDir() + fileName);
			// 获取文件信息
			downLoadFile.setFilePath(filePath);
			downLoadFile.setFileName(fileName);
			// Linking the request key here is what lets invokeCallback find the callback for this
			// download.
			downLoadFile.setExt1(requstKey);
			downLoadFile.setExt2(extention);

			downLoadFile.setProgressListener(progressListener);
			downLoadFile.setFileType(1);

			// 记录回调
			if (null != callback) {
				// The callback is stored before download() is called, so events fired as soon as
				// the download starts can already find it.
				synchronized (mCallbacks) {
					mCallbacks.put(requstKey, callback);
				}
			}

			WhiteboardDownloader downloader = WhiteboardDownloader.getInstance();
			downloader.download(downLoadFile);
		} else {
			if (callback != null) {
				callback.onErrorResult(requstKey, thumbnailsResponse.getCode(),
						thumbnailsResponse.getMsg());
			}
		}
	}

	public static String getThumbnailsDir() {
		// The returned path always ends with a slash, so a file name can be appended directly.
		return FileUtils.getSDCardRootPath() + "/yyedu/whiteboard/";
	}
}
