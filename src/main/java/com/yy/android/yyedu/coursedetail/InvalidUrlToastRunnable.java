/*
 * Toast shown on the UI thread when a selected lesson has an empty resource URL, telling the user
 * the lesson cannot be downloaded.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.util.UiUtils;

class InvalidUrlToastRunnable implements Runnable {
    final DownloadSelectedRunnable runnable;

    InvalidUrlToastRunnable(DownloadSelectedRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        UiUtils.showToast(runnable.clickListener.activity, "下载地址错误，不可下载");
    }
}
