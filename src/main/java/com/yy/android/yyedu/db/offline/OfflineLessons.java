package com.yy.android.yyedu.db.offline;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Lesson;

import java.sql.SQLException;

/**
 * Lessons stored per course for offline use: their progress and video addresses.
 */
public class OfflineLessons {

    /**
     * Inserts the lesson, or replaces the stored one with the same course and lesson id.
     */
    public static boolean insertLesson(long courseId, Lesson lesson) {
        OfflineLesson row = new OfflineLesson();
        row.courseId = courseId;
        row.lessonId = lesson.getLessonId();
        row.progress = lesson.getProgress();
        row.resUrl = lesson.getResUrl();
        row.streamUrl = lesson.getStreamUrl();
        try {
            YYEduApplication.dbHelper.getOfflineLessonDao().createOrUpdate(row);
            return true;
        } catch (SQLException e) {
            Logger2.logError("", "Insert offline lesson error: " + row.getId(), e);
            return false;
        }
    }

    /**
     * Returns null when no lesson is stored for the pair or the database fails.
     */
    public static Lesson queryLesson(long courseId, long lessonId) {
        OfflineLesson probe = new OfflineLesson();
        probe.courseId = courseId;
        probe.lessonId = lessonId;
        try {
            OfflineLesson row = YYEduApplication.dbHelper.getOfflineLessonDao().queryForId(probe.getId());
            if (row == null) {
                return null;
            }
            Lesson lesson = new Lesson();
            lesson.setLessonId(row.lessonId);
            lesson.setProgress(row.progress);
            lesson.setResUrl(row.resUrl);
            lesson.setStreamUrl(row.streamUrl);
            return lesson;
        } catch (SQLException e) {
            Logger2.logError("", "Query offline lesson error: " + probe.getId(), e);
            return null;
        }
    }
}
