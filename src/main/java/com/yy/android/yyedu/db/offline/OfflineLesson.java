package com.yy.android.yyedu.db.offline;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per course and lesson pair: the lesson's progress and video addresses, kept for use
 * without the server.
 */
@DatabaseTable(tableName = "offline_lesson")
public class OfflineLesson {

    /**
     * Read through getId, so the stored key is always built from courseId and lessonId.
     */
    @DatabaseField(id = true, useGetSet = true)
    public String id;

    @DatabaseField(columnName = "course_id")
    public long courseId;

    @DatabaseField(columnName = "lesson_id")
    public long lessonId;

    @DatabaseField
    public int progress;

    @DatabaseField(columnName = "res_url")
    public String resUrl;

    @DatabaseField(columnName = "stream_url")
    public String streamUrl;

    public String getId() {
        return courseId + "-" + lessonId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
