/*
 * Handler on a caller-supplied looper that loads the two file lists and then keeps refreshing
 * them. Message 1 dismisses the progress dialog, loads both lists, asks uiHandler to redraw and
 * schedules message 3. Message 3 calls refreshFiles and schedules itself again every 500 ms until
 * the activity's destroyed flag is set.
 */
package com.yy.android.yyedu.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DownloadOfflineHandler extends Handler {
    final DownloadOfflineActivity activity;

    public DownloadOfflineHandler(DownloadOfflineActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.dismissProgressDialog();
            // downloadedFiles is the list the listeners and refreshFiles treat as in progress, and
            // downloadingFiles the finished one (see ActivityRefHandler).
            activity.downloadedFiles = activity.loadDownloading();
            activity.downloadingFiles = activity.loadDownloaded();
            activity.uiHandler.sendEmptyMessage(1);
            activity.backgroundHandler.sendEmptyMessageDelayed(3, 500);
            break;
        case 3:
            activity.refreshFiles();
            if (!activity.destroyed) {
                activity.backgroundHandler.sendEmptyMessageDelayed(3, 500);
            }
            break;
        }
    }
}
