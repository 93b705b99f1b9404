/*
 * Handles messages on the given Looper. For message 1 it calls the manager's continueDownload only
 * while waitingToContinue is set, and clears the flag first so that a burst of such messages gives
 * a single call. Other codes are ignored.
 */
package com.yy.android.yyedu.download.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DownloadHandler extends Handler {
    final DownloadManager owner;

    public DownloadHandler(DownloadManager output, Looper looper) {
        super(looper);
        owner = output;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                if (owner.waitingToContinue) {
                    owner.waitingToContinue = false;
                    owner.continueDownload();
                }
                break;

        }
    }

}
