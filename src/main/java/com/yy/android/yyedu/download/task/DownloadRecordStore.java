/*
 * Saves a download record's current fields; DownloadTask calls update after it changes a record's
 * state.
 */
package com.yy.android.yyedu.download.task;

import com.yy.android.yyedu.download.model.DownloadFile2;

public interface DownloadRecordStore {

    public boolean update(DownloadFile2 downloadFile);

}
