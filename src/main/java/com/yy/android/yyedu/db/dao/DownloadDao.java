package com.yy.android.yyedu.db.dao;

import com.j256.ormlite.dao.Dao;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.download.model.DownloadFile2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The download table, one row per DownloadFile2. Rows of file type 1 are recorded-course lessons,
 * the ones the offline screen lists.
 */
public class DownloadDao {

    private static Dao<DownloadFile2, Long> dao() {
        return YYEduApplication.dbHelper.getDownloadDao();
    }

    /**
     * Returns the new row id, which is also set on the file, or -1 on failure.
     */
    public static long insertDownload(DownloadFile2 downloadFile) {
        try {
            dao().create(downloadFile);
            return downloadFile.getDownloadId();
        } catch (SQLException e) {
            Logger2.logError("", "Insert download error: " + downloadFile, e);
            return -1;
        }
    }

    /**
     * Returns false when no stored row has the file's id or the database fails.
     */
    public static boolean updateDownload(DownloadFile2 downloadFile) {
        try {
            return dao().update(downloadFile) > 0;
        } catch (SQLException e) {
            Logger2.logError("", "Update download error: " + downloadFile, e);
            return false;
        }
    }

    public static boolean deleteDownload(long id) {
        try {
            return dao().deleteById(id) > 0;
        } catch (SQLException e) {
            Logger2.logError("", "Delete download error: " + id, e);
            return false;
        }
    }

    public static DownloadFile2 queryDownload(long id) {
        try {
            return dao().queryForId(id);
        } catch (SQLException e) {
            Logger2.logError("", "Query download error: " + id, e);
            return null;
        }
    }

    /**
     * selection is a WHERE clause over the table's columns with ? for each of selectionArgs; null
     * selects every row. Returns null on failure.
     */
    public static List<DownloadFile2> queryDownloads(String selection, String[] selectionArgs) {
        String sql = "SELECT * FROM download";
        if (selection != null) {
            sql += " WHERE " + selection;
        }
        sql += " ORDER BY _id DESC";
        try {
            return dao().queryRaw(sql, dao().getRawRowMapper(),
                    selectionArgs == null ? new String[0] : selectionArgs).getResults();
        } catch (SQLException e) {
            Logger2.logError("", "Query downloads error: " + selection, e);
            return null;
        }
    }

    /**
     * Finished lessons (state 5).
     */
    public static ArrayList<DownloadFile2> queryDownloaded() {
        return toArrayList(queryDownloads("file_type = ? AND state = ?", new String[] { "1", "5" }));
    }

    /**
     * Lessons not finished yet.
     */
    public static ArrayList<DownloadFile2> queryDownloading() {
        return toArrayList(queryDownloads("file_type = ? AND state <> ?", new String[] { "1", "5" }));
    }

    private static ArrayList<DownloadFile2> toArrayList(List<DownloadFile2> list) {
        return list == null ? null : new ArrayList<DownloadFile2>(list);
    }
}
