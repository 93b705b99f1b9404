/*
 * Loads one page of finished courses for the finished-class activity off the UI thread and applies
 * it afterwards. onPreExecute sets the loading layout state, doInBackground calls loadCourses to
 * fetch the page into loadedData and return a result code, and onPostExecute passes that code to
 * handleResult. handleResult merges the data into activity.courses on the UI thread, updates the
 * loading layout and list view, and clears the activity's loadTask reference.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.LiveOrRecordCourseData;

/**
 * 加载课程的异步任务
 * <br> Location: com.yy.android.yyedu.activity
 */
public class LoadCoursesTask extends AsyncTask<Integer, Void, Integer> {
    
    final FinishedClassActivity activity;

    /**
     * Page number captured at fetch time, so handleResult can tell whether this load was page 1
     * even if activity.page changes in between.
     */
    private int requestPage;
    /**
     * Set only when the fetch returns a course list, and cleared once merged.
     */
    private LiveOrRecordCourseData loadedData;

    public LoadCoursesTask(FinishedClassActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.loadingLayout.setState(1);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return loadCourses(params);
    }
    
    @Override
    protected void onPostExecute(Integer result) {
        handleResult(result);
    }
    
    // result: 0 loaded, 1 no data, -1 failed
    protected Integer loadCourses(Integer... params) {
        try {
            // Fetches page activity.page. Page 1 replaces the list and later pages append. This
            // runs on the background thread; activity.courses is changed later on the UI thread.
            requestPage = activity.page;
            LiveOrRecordCourseData data = YYEduApplication.dataCache.getCourseData(requestPage, 1);
            if (data != null && data.getCourseList() != null) {
                loadedData = data;
                return 0;
            } else {
                return 1;
            }
        } catch (ApiException e) {
            int code = e.getCode();
            // An API error with code 4 is treated like an empty result; any other code counts as a
            // failure.
            if (code == 4) {
                return 1;
            } else {
                return -1;
            }
        }
    }
    
    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        Logger2.debug(this, "result code: %d", result);
        switch (result) {
            case 0:
                if (loadedData != null) {
                    // Example: a page-1 load returning 10 courses replaces the list with those 10
                    // and moves page to 2; a later page-2 load appends its courses and moves page
                    // to 3.
                    if (requestPage == 1) {
                        activity.courses.clear();
                    }
                    activity.courses.addAll(loadedData.getCourseList());
                    activity.page++;
                    loadedData = null;
                }
                // An empty list after merging shows state 3, the same state used for the no-data
                // code.
                if (activity.courses == null || activity.courses.size() == 0) {
                    activity.loadingLayout.setState(3);
                }
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                activity.loadingLayout.setState(3);
                break;
            default:
                activity.loadingLayout.setState(2);
                break;
        }
        
        // The list's refresh indicator is ended for every result code, not only on success.
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
        // The activity's reference to this task is cleared in every outcome.
        activity.loadTask = null;
    }
}
