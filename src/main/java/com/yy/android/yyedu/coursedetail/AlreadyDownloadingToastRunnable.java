/*
 * Shows a toast on the download-selection screen saying that this lesson is already downloading.
 * DownloadSelectedRunnable posts it to the UI thread when addDownload returns 1.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.util.UiUtils;

class AlreadyDownloadingToastRunnable implements Runnable {
    final DownloadSelectedRunnable runnable;
    final Lesson lesson;

    AlreadyDownloadingToastRunnable(DownloadSelectedRunnable runnable, Lesson lesson) {
        this.runnable = runnable;
        this.lesson = lesson;
    }

    @Override
    public void run() {
        UiUtils.showToast(
                runnable.clickListener.activity,
                lesson.getLessonName()
                        + "已经在下载");
    }
}
