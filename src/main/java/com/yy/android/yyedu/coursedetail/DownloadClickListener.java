/*
 * Download button handler. Each click starts a new thread running DownloadSelectedRunnable, so the
 * selected lessons are queued off the UI thread.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final CourseRecordDownloadSelectActivity activity;

    DownloadClickListener(CourseRecordDownloadSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Thread(new DownloadSelectedRunnable(this)).start();
    }
}
