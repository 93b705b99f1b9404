/*
 * Maps one row of the play_record table through ORMLite annotations, with one row per course and
 * lesson pair.
 */
package com.yy.android.yyedu.db.record;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "play_record")
public class PlayRecord implements Serializable {

    /**
     * With useGetSet, ORMLite reads the key through getId, which builds it from courseId and
     * lessonId and ignores this field. The field holds only what setId was given, such as a value
     * read back from the database.
     */
    @DatabaseField(id = true, useGetSet = true)
    public String id;

    @DatabaseField(columnName = "course_id")
    public long courseId;

    @DatabaseField(columnName = "lesson_id")
    public long lessonId;

    @DatabaseField(columnName = "course_name")
    public String courseName;

    @DatabaseField
    public String pic;

    /** 已播放进度 */
    @DatabaseField
    public long position;

    @DatabaseField
    public String ext1;

    @DatabaseField
    public String ext2;

    @DatabaseField
    public String ext3;

    /**
     * PlayRecordDao compares this column to find the most recent record of a course.
     */
    @DatabaseField(columnName = "play_time")
    public long playTime;

    /**
     * Example: courseId 12 and lessonId 3 give the key "12-3", so every record for that pair has
     * the same key.
     */
    public String getId() {
        return courseId + "-" + lessonId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PlayRecord{");
        // Prints the id field, not getId, so it shows null for a record whose setId was never
        // called.
        sb.append("id='").append(id).append('\'');
        sb.append(", courseId=").append(courseId);
        sb.append(", lessonId=").append(lessonId);
        sb.append(", courseName='").append(courseName).append('\'');
        sb.append(", pic='").append(pic).append('\'');
        sb.append(", position=").append(position);
        sb.append(", ext1='").append(ext1).append('\'');
        sb.append(", ext2='").append(ext2).append('\'');
        sb.append(", ext3='").append(ext3).append('\'');
        sb.append(", playTime=").append(playTime);
        sb.append('}');
        return sb.toString();
    }
}
