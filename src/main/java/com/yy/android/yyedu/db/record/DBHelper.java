/*
 * Opens the app's SQLite database through ORMLite, creates the tables for play records, download
 * files and offline lessons, and hands out one cached DAO for each table. onCreate runs when the
 * database is first made. onUpgrade only reruns it, so a version change adds missing tables and
 * leaves existing tables and their columns as they were. Each DAO getter loads its DAO on first
 * use and keeps it in a field for later calls.
 */
package com.yy.android.yyedu.db.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.db.offline.OfflineLesson;
import com.yy.android.yyedu.download.model.DownloadFile2;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "100_edu_app.db";
    public static final int DATABASE_VERSION = 1;

    private Dao<PlayRecord, String> mPlayRecordDao;
    private Dao<DownloadFile2, Long> mDownloadDao;
    private Dao<OfflineLesson, String> mOfflineLessonDao;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // This has its own try block, so a failure here still lets the download tables be
            // created.
            TableUtils.createTableIfNotExists(connectionSource, PlayRecord.class);
        } catch (SQLException e) {
            Logger2.logError(this, "Create PlayRecord table error!", e);
        }
        try {
            // These two share one try block, so if DownloadFile2 fails, OfflineLesson is skipped
            // too.
            TableUtils.createTableIfNotExists(connectionSource, DownloadFile2.class);
            TableUtils.createTableIfNotExists(connectionSource, OfflineLesson.class);
        } catch (SQLException e) {
            Logger2.logError(this, "Create download tables error!", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        // createTableIfNotExists does nothing for tables that already exist, so no data is dropped
        // or migrated.
        onCreate(database, connectionSource);
    }

    /**
     * Returns null when getDao fails. The field then stays null, so the next call tries again; the
     * other two getters work the same way.
     */
    public Dao<PlayRecord, String> getPlayRecordDao() {
        if (null == mPlayRecordDao) {
            try {
                mPlayRecordDao = getDao(PlayRecord.class);
            } catch (SQLException e) {
                Logger2.logError(this, "Get PlayRecord dao error!", e);
            }
        }
        return mPlayRecordDao;
    }

    public Dao<DownloadFile2, Long> getDownloadDao() {
        if (null == mDownloadDao) {
            try {
                mDownloadDao = getDao(DownloadFile2.class);
            } catch (SQLException e) {
                Logger2.logError(this, "Get download dao error!", e);
            }
        }
        return mDownloadDao;
    }

    public Dao<OfflineLesson, String> getOfflineLessonDao() {
        if (null == mOfflineLessonDao) {
            try {
                mOfflineLessonDao = getDao(OfflineLesson.class);
            } catch (SQLException e) {
                Logger2.logError(this, "Get offline lesson dao error!", e);
            }
        }
        return mOfflineLessonDao;
    }

}
