/*
 * Closes the delete progress dialog and shows a failure toast; because it touches a dialog and a
 * toast, it has to run on the main thread.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.util.UiUtils;

class DeleteFailureRunnable implements Runnable {
    final DownloadOfflineActivity activity;

    DeleteFailureRunnable(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        UiUtils.showToast(activity.getApplicationContext(), "删除失败");
    }
}
