/*
 * Background job for a downloaded lesson that has no offline record while a user is logged in. It
 * fetches the lesson's detail from dataCache and inserts an offline lesson record with progress 2.
 * That record uses the file's resource URL as both the stream URL and the resource URL. ext2 is
 * used as the course id and ext3 as the lesson id.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.db.offline.OfflineLessons;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.login.LoginController;

class LessonCacheRunnable implements Runnable {
    final DownloadOfflineItemClickListener listener;
    final DownloadFile2 item;

    LessonCacheRunnable(DownloadOfflineItemClickListener listener, DownloadFile2 item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        Lesson lesson = OfflineLessons.queryLesson(Long.parseLong(item.getExt2()),
                Long.parseLong(item
                        .getExt3()));
        Lesson newLesson = null;
        if (lesson == null && LoginController.isLoggedIn()) {
            try {
                newLesson = YYEduApplication.dataCache.getLessonDetail(Long.parseLong(item.getExt3()));
                // The fetched detail only decides whether to insert; the stored record is built
                // from the downloaded file, not from newLesson.
                if (newLesson != null) {
                    Lesson lessonCache = new Lesson();
                    lessonCache.setProgress(2);
                    lessonCache.setStreamUrl(item.getResUrl());
                    lessonCache.setResUrl(item.getResUrl());
                    lessonCache.setLessonId(Long.parseLong(item.getExt3()));
                    OfflineLessons.insertLesson(Long.parseLong(item.getExt2()), lessonCache);
                }
            } catch (ApiException e) {

                e.printStackTrace();
            }
        }
    }
}
