/*
 * Downloads a file from its resource URL in a loop. Each pass calls waitForRetry, issues one GET
 * and streams the body through the writer. A pass that writes exactly the content_length bytes
 * calls pauseWait, which stores the read count as the size and sets state 5, and then ends the
 * loop. Any other outcome also returns true, so the loop continues while stopped is false.
 * Failures call onRetry, which clears the read count and reports the failure.
 */
package com.yy.android.yyedu.download.task;

import android.util.Log;

import com.yy.android.yyedu.download.model.DownloadFile2;

import java.io.InputStream;

public class NormalDownloadTask extends DownloadThread {

    public NormalDownloadTask(DownloadWriter writer, DownloadListener listener,
                              DownloadTask taskHandler, DownloadRecordStore store, DownloadFile2 downloadFile) {
        super(writer, listener, taskHandler, store, downloadFile, "Normal");
        Log.d("task", "普通下载");
    }

    @Override
    protected void execute() {
        String realUrl = downloadFile.getResUrl();
        while (!stopped) {
            waitForRetry();
            // downloadOnce returns false only after a complete read of a known length. Every other
            // outcome returns true, including the unknown-length case that also calls pauseWait.
            if (!downloadOnce(realUrl)) {
                break;
            }
        }
    }

    private boolean downloadOnce(String realUrl) {
        try {
            HttpResult2 httpResult = requester.get(realUrl);
            if (httpResult != null) {
                int statusCode = httpResult.getStatusCode();
                // 200 is a full response and 206 a partial one; any other status counts as a
                // failed pass.
                if (statusCode == 200 || statusCode == 206) {
                    long contentLength;
                    if (httpResult.hasHeader("content_length")) {
                        // The header value is cast to Long. If it holds another type, the
                        // ClassCastException reaches the catch below and is handled as a retry.
                        contentLength = (Long) httpResult.getHeader("content_length");
                    } else {
                        contentLength = -1;
                    }
                    Log.d("task", "contentLength=" + contentLength);
                    final InputStream inputStream = httpResult.getStream();
                    long readBytes = writer.writeStream(inputStream, progressListener);
                    // -1 means the length header was absent. Example: with a length of 1000,
                    // writing 1000 bytes finishes the download, while writing 800 clears the count
                    // and retries.
                    if (contentLength != -1) {
                        if (readBytes == contentLength) {
                            pauseWait();
                            return false;
                        } else {
                            onRetry();
                        }
                    } else if (readBytes != -1) {
                        pauseWait();
                    } else {
                        onRetry();
                    }
                } else {
                    onRetry();
                }

            } else {
                onRetry();
            }
        } catch (Exception e) {
            // Builds a new requester before retrying, so the next pass does not reuse the one that
            // threw.
            requester = createRequester();
            onRetry();
        }
        return true;
    }

    private void pauseWait() {
        stopDownload();
        // Records the bytes actually read as the file size before the state change and store
        // update, so the stored record carries that size.
        downloadFile.setFileSize(downloadFile.getHaveRead());
        downloadFile.setState(5);
        store.update(downloadFile);
        listener.onStatusChanged(downloadFile, 5);
    }

    /**
     * Clears the read count so the next full attempt starts counting from zero, then counts the
     * failure.
     */
    private void onRetry() {
        downloadFile.resetHaveRead();
        reportFailure();
    }
}
