/*
 * Implements DownloadRecordStore by passing insert, update and query straight to DownloadDao's
 * static methods. The selection string and its arguments reach queryDownloads unchanged.
 */
package com.yy.android.yyedu.download.task;

import android.content.Context;

import com.yy.android.yyedu.db.dao.DownloadDao;
import com.yy.android.yyedu.download.model.DownloadFile2;

import java.util.List;

public class DownloadStore implements DownloadRecordStore {

    private Context context;

    public DownloadStore(Context context){
        this.context = context;
    }

    public long insert(DownloadFile2 downloadFile) {
       return DownloadDao.insertDownload(downloadFile);
    }

    @Override
    public boolean update(DownloadFile2 downloadFile) {
        return DownloadDao.updateDownload(downloadFile);
    }

    public List<DownloadFile2> query(String selection, String[] selectionArgs) {
        return DownloadDao.queryDownloads(selection, selectionArgs);
    }
}
