/*
 * Shows a success toast after a deletion and recomputes the delete label from the given adapter's
 * remaining selection count, so the label matches what is still selected.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.adapter.DownloadOfflineAdapter;
import com.yy.android.yyedu.util.UiUtils;

class DeleteSuccessRunnable implements Runnable {
    final DownloadOfflineActivity activity;
    final DownloadOfflineAdapter adapter;

    DeleteSuccessRunnable(DownloadOfflineActivity activity, DownloadOfflineAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        UiUtils.showToast(activity.getApplicationContext(), "删除成功");
        activity.updateDeleteLabel(adapter.getSelectedSize());
    }
}
