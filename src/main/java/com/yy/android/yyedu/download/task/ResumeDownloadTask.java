package com.yy.android.yyedu.download.task;

import android.util.Log;

import com.yy.android.yyedu.download.model.DownloadFile2;

import java.io.InputStream;

/**
 * Single-connection download that asks for the bytes after haveRead (Range bytes=N-) and writes
 * them at that offset, so a paused or broken download goes on where it stopped.
 */
public class ResumeDownloadTask extends DownloadThread {

    public ResumeDownloadTask(DownloadWriter writer, DownloadListener listener,
                              DownloadTask taskHandler, DownloadRecordStore store, DownloadFile2 downloadFile) {
        super(writer, listener, taskHandler, store, downloadFile, "Resume");
        Log.d("task", "断点续传下载");
    }

    @Override
    protected void execute() {
        String realUrl = downloadFile.getResUrl();
        while (!stopped) {
            waitForRetry();
            if (!downloadOnce(realUrl)) {
                break;
            }
        }
    }

    private boolean downloadOnce(String realUrl) {
        try {
            long start = downloadFile.getHaveRead();
            // Everything is already on disk: nothing is left to ask for.
            if (downloadFile.getFileSize() > 0 && start >= downloadFile.getFileSize()) {
                finish();
                return false;
            }
            HttpResult2 httpResult = requester.getRange(realUrl, start);
            if (httpResult != null) {
                int statusCode = httpResult.getStatusCode();
                if (statusCode == 200 || statusCode == 206) {
                    // A 200 answer ignores the range and sends the body from byte 0.
                    if (statusCode == 200) {
                        start = 0;
                        downloadFile.resetHaveRead();
                    }
                    long contentLength = -1;
                    if (httpResult.hasHeader("content_length")) {
                        contentLength = (Long) httpResult.getHeader("content_length");
                    }
                    Log.d("task", formatLog("start=" + start + " contentLength=" + contentLength));
                    final InputStream inputStream = httpResult.getStream();
                    long readBytes = writer.writeStream(inputStream, start, progressListener);
                    if (contentLength != -1) {
                        if (readBytes == contentLength) {
                            finish();
                            return false;
                        } else {
                            reportFailure();
                        }
                    } else if (readBytes != -1) {
                        finish();
                        return false;
                    } else {
                        reportFailure();
                    }
                } else {
                    reportFailure();
                }
            } else {
                reportFailure();
            }
        } catch (Exception e) {
            requester = createRequester();
            reportFailure();
        }
        return true;
    }

    /**
     * Marks the file finished, with the bytes on disk as its size.
     */
    private void finish() {
        stopDownload();
        downloadFile.setFileSize(downloadFile.getHaveRead());
        downloadFile.setState(5);
        store.update(downloadFile);
        listener.onStatusChanged(downloadFile, 5);
    }
}
