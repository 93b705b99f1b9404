/*
 * Download callback that keeps the activity's lists in step with download progress. State 5 moves
 * a file from downloadedFiles, the in-progress list, into downloadingFiles, drops it from
 * downloadingAdapter's selection and skips duplicates. State 4 and errors copy the new state onto
 * the matching entry in downloadedFiles. Each change sends message 1 to uiHandler to redraw.
 */
package com.yy.android.yyedu.activity;

import android.util.Log;

import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadListener;

class DownloadStateListener implements DownloadListener {
    final DownloadOfflineActivity activity;

    DownloadStateListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(DownloadFile2 downloadFile, int newState) {
        if (newState == 5) {
            Log.i("state", "state finish");
            // Files not in downloadedFiles are ignored, so a repeated finish callback for the same
            // file sends no second refresh.
            if(activity.downloadedFiles.contains(downloadFile)){

                activity.downloadingAdapter.removeFromSelectedList(downloadFile);
                activity.downloadedFiles.remove(downloadFile);

                if (activity.downloadingFiles.contains(downloadFile)) {
                } else {
                    activity.downloadingFiles.add(downloadFile);
                }

                Log.i("state", "state finish MSG_REFRESH_DATA");

                activity.uiHandler.sendEmptyMessage(1);
            }
        } else if (newState == 4) {
            // Matching uses equals, so the list keeps its own object and only that object's state
            // is updated; one message is sent for each match.
            for (DownloadFile2 file : activity.downloadedFiles) {
                if (file.equals(downloadFile)) {
                    file.setState(downloadFile.getState());
                    activity.uiHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    public void onError(DownloadFile2 downloadFile, int errorCode) {
        for (DownloadFile2 file : activity.downloadedFiles) {
            if (file.equals(downloadFile)) {
                file.setState(downloadFile.getState());
                activity.uiHandler.sendEmptyMessage(1);
            }
        }
    }
}
