/*
 * Loads the enduring cache from disk on AsyncTask's background thread and always returns success.
 * On the UI thread it then logs completion and clears the activity's categoryTask.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.cache.EnduringCache;

public class LoadCacheTask extends AsyncTask<Integer, Void, String> {

    final YYClassCenterActivity activity;

    public LoadCacheTask(YYClassCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return loadFromDisk(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onCacheLoaded(result);
    }

    protected String loadFromDisk(Integer... params) {
        EnduringCache.loadCacheDataFromDisk();
        return "success";
    }

    protected void onCacheLoaded(String result) {
        Logger2.info(this, "%s", "load data from cache done");
        if ("success".equals(result)) {
        }
        // Runs whatever the result is, so the activity's handle to this task is dropped once
        // loading ends.
        activity.categoryTask = null;
    }
}
