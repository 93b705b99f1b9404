/*
 * Sets one lesson to progress 2, tells the offline tab to redraw and stores the lesson in
 * OfflineLessons under the activity's course id. For a logged-in user the change is first sent
 * through dataCache.updateLessonProgress and applied only on a non-null reply. For a logged-out
 * user it is applied locally at once.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.db.offline.OfflineLessons;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.login.LoginController;

/**
 * 更新课节进度
 */
class LessonProgressRunnable implements Runnable{
    final CourseInfoOffLineTab tab;
    final Lesson lesson;

    LessonProgressRunnable(CourseInfoOffLineTab tab, Lesson lesson) {
        this.tab = tab;
        this.lesson = lesson;
    }

    @Override
    public void run() {
        if (LoginController.isLoggedIn()) {
            try {
                if (YYEduApplication.dataCache.updateLessonProgress(lesson.getLessonId()) != null){
                    lesson.setProgress(2);
                    // Sent through offlineHandler rather than calling the adapter here, so
                    // notifyDataSetChanged runs on that handler's thread.
                    tab.offlineHandler.sendEmptyMessage(1);
                    // An ApiException or a null reply leaves the lesson, list and stored copy
                    // unchanged.
                    OfflineLessons.insertLesson(tab.activity.courseId,lesson);
                }
            } catch (ApiException ignored) {
            }
        } else {
            lesson.setProgress(2);
            tab.offlineHandler.sendEmptyMessage(1);
            OfflineLessons.insertLesson(tab.activity.courseId, lesson);
        }
    }
}
