/*
 * Runs on a worker thread. It queues each selected lesson with DownloadManager, using the
 * activity's course, user and class ids, and reports each attempt to StatReporter. UI feedback
 * goes back through runOnUiThread: a toast for each lesson that is already downloading or could
 * not be added, and one completion dialog at the end.
 */
package com.yy.android.yyedu.coursedetail;

import android.text.TextUtils;

import com.yy.android.yyedu.coursedetail.adapter.CourseRecordDownloadSelectAdapter;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.download.task.DownloadManager;
import com.yy.android.yyedu.stat.StatReporter;

class DownloadSelectedRunnable implements Runnable {
    final DownloadClickListener clickListener;

    DownloadSelectedRunnable(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        int[] positions = CourseRecordDownloadSelectAdapter
                .getSelectedPositions();
        // With nothing selected, the method returns without any toast or dialog.
        if (positions.length > 0) {
            for (int position : positions) {
                Lesson lesson = (Lesson) clickListener.activity.adapter
                        .getItem(position);
                // A null or empty resource URL stops the whole run. Earlier lessons stay queued,
                // later ones are not tried, and the completion dialog is not shown.
                if (TextUtils.isEmpty(lesson
                        .getResUrl())) {
                    clickListener.activity.runOnUiThread(new InvalidUrlToastRunnable(this));
                    return;
                }
                // 开始下载课程
                int result = DownloadManager
                        .getInstance()
                        .addDownload(clickListener.activity.courseId, clickListener.activity.userId,
                                clickListener.activity.classId, lesson);
                // The statistic is reported for every lesson that reached addDownload, whatever
                // its result.
                StatReporter
                        .reportRecordLesson(
                                clickListener.activity.courseId,
                                lesson.getLessonId(),
                                2);
                // Results other than 1 and 3 show no toast for that lesson.
                if (result == 1) {
                    // 课程正在下载
                    clickListener.activity.runOnUiThread(new AlreadyDownloadingToastRunnable(this, lesson));
                } else if (result == 3) {
                    // 添加下载失败
                    clickListener.activity.runOnUiThread(new AddDownloadFailedToastRunnable(this, lesson));
                }
            }
            // The dialog is posted once, even when some lessons raised a toast above.
            clickListener.activity.runOnUiThread(new DownloadCompleteDialogRunnable(this));
        }
    }
}
