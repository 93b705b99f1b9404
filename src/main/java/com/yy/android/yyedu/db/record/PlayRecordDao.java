/*
 * Static helpers that store and look up PlayRecord rows through the DAO of
 * YYEduApplication.dbHelper, addressing each row by the key that PlayRecord.getId builds. Writes
 * go through createOrUpdate, so saving a pair that already has a row replaces that row. Failures
 * are logged or printed and come back as false or null.
 */
package com.yy.android.yyedu.db.record;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;

import java.sql.SQLException;
import java.util.List;

public class PlayRecordDao {

    public static boolean create(PlayRecord playRecord) {
        boolean result = true;
        Dao<PlayRecord, String> playRecordDao = YYEduApplication.dbHelper.getPlayRecordDao();
        try {
            // Inserts a row when none has the key from getId, and updates that row otherwise.
            playRecordDao.createOrUpdate(playRecord);
        } catch (SQLException e) {
            result = false;
            Logger2.logError("", "Create play record error: " + playRecord.toString(), e);
        }
        return result;
    }

    public static boolean delete(long courseId, long lessonId) {
        boolean result = true;
        // Only the pair is needed, because deleting by entity matches on the key that getId builds
        // from it.
        PlayRecord playRecord = new PlayRecord();
        playRecord.courseId = courseId;
        playRecord.lessonId = lessonId;
        try {
            YYEduApplication.dbHelper.getPlayRecordDao().delete(playRecord);
        } catch (SQLException e) {
            result = false;
            Logger2.logError("", "delete play record error: " + playRecord.toString(), e);
        }
        return result;
    }

    public static PlayRecord queryLastPlayByCourseId(long courseId) {
        PlayRecord playRecord = null;
        try {
            QueryBuilder<PlayRecord, String> queryBuilder = YYEduApplication.dbHelper.getPlayRecordDao().queryBuilder();
            // The first query finds the newest play_time for the course. When the course has no
            // rows, MAX gives NULL, Long.valueOf then throws, and the catch below returns null.
            queryBuilder.selectRaw("MAX(play_time)");
            queryBuilder.where().eq("course_id", courseId);
            String sql = queryBuilder.prepareStatementString();
            List<String[]> strings = YYEduApplication.dbHelper.getPlayRecordDao().queryRaw(sql).getResults();
            long timestamp = Long.valueOf(strings.get(0)[0]);
            // A maximum of 0 or less counts as no record. Example: rows with play_time 100 and 250
            // give 250, and the second query fetches the row holding it; if two rows share that
            // time, the first one returned wins.
            if (timestamp > 0) {
                List<PlayRecord> playRecords = YYEduApplication.dbHelper.getPlayRecordDao().queryBuilder().where().
                        eq("play_time", timestamp).and().eq("course_id", courseId).query();
                if (!playRecords.isEmpty()) {
                    playRecord = playRecords.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return playRecord;
    }

    public static boolean savePlayPosition(long courseId, long lessonId, long position) {
        PlayRecord probe = new PlayRecord();
        probe.courseId = courseId;
        probe.lessonId = lessonId;
        PlayRecord pr;
        try {
            // Reading the existing row first keeps its other columns, such as courseName and
            // playTime, and changes only position. A missing row becomes a new record that holds
            // just the pair and the position.
            pr = YYEduApplication.dbHelper.getPlayRecordDao().queryForId(probe.getId());
        } catch (SQLException e) {
            Logger2.logError("", "Query PlayRecord error!", e);
            // A failed read returns here, so nothing is written.
            return false;
        }
        if (null == pr) {
            pr = new PlayRecord();
            pr.courseId = courseId;
            pr.lessonId = lessonId;
        }
        pr.position = position;
        return create(pr);
    }

    public static PlayRecord query(long courseId, long lessonId) {
        PlayRecord p = new PlayRecord();
        p.courseId = courseId;
        p.lessonId = lessonId;
        try {
            // queryForId gives null when no row has the key. On a database error null is returned
            // as well.
            p = YYEduApplication.dbHelper.getPlayRecordDao().queryForId(p.getId());
        } catch (SQLException e) {
            Logger2.logError("", "Query PlayRecord error!", e);
            p = null;
        }
        return p;
    }
}
