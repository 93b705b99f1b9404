/*
 * Loads one page of courses for CategoryCourseFragment in the background. The page comes from the
 * first execute argument, and a typeId of 0 requests hot courses while any other value requests
 * that category's courses; both use courseType and the saved remark target. On the main thread the
 * result is added to courses, or the loading layout shows an error or empty state. The refresh
 * indicator is closed and loadTask is cleared on both the finish path and the cancel path.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ClassifyCourseData;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.data.HotCourseData;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.AppPrefs;

import java.util.List;

/**
 * Loads the course list.
 */
class CourseLoadTask extends AsyncTask<Integer, Integer, List<Course>> {

    /**
     * Set in the background when a request throws, and read by onCoursesLoaded to choose error
     * handling over content handling; errorCode keeps the exception's code.
     */
    private boolean hasError = false;
    private int errorCode;

    final CategoryCourseFragment fragment;

    CourseLoadTask(CategoryCourseFragment courseFragment) {
        fragment = courseFragment;
    }

    @Override
    protected List<Course> doInBackground(Integer... params) {
        return loadCourses(params);
    }

    @Override
    protected void onPostExecute(List<Course> result) {
        onCoursesLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setState(1);
        }
        super.onPreExecute();
    }

    protected List<Course> loadCourses(Integer... params) {
        List<Course> result = null;
        // execute must be given the page number as its first argument.
        int page = params[0];
        int remarkTarget = AppPrefs.getRemarkTarget();
        /*
         * Load hot courses if the current category typeId is 0; else,
         * load the courses of that category
         */
        if (fragment.typeId == 0) {
            try {
                HotCourseData data = YYEduApplication.dataCache.getHotCourseData(remarkTarget, page, fragment.courseType);
                result = (data != null ? data.getHotCourseList() : null);
            } catch (ApiException e) {
                Logger2.error(this, e);
                hasError = true;
                errorCode = e.getCode();
            }
        } else {
            try {
                ClassifyCourseData data = YYEduApplication.dataCache.getClassifyCourseData(remarkTarget, fragment.typeId, page, fragment.courseType);
                result = (data != null ? data.getCourseList() : null);
            } catch (ApiException e) {
                Logger2.error(this, e);
                hasError = true;
                errorCode = e.getCode();
            }
        }
        return result;
    }

    protected void onCoursesLoaded(List<Course> result) {
        // If the task was cancelled, nothing on the fragment is touched here.
        if (isCancelled()) {
            return;
        }
        if (hasError) {
            if (fragment.loadingLayout != null) {
                int state = 2;
                // An error with code 4 shows the same state 3 used for an empty result; any other
                // error code shows state 2.
                if (errorCode == 4) {
                    state = 3;
                }
                fragment.loadingLayout.setState(state);
            }
        } else if (result != null && !result.isEmpty()) {
            // The list is replaced when the fragment is on page 1 and appended otherwise.
            // fragment.page goes up only for a non-empty page, so an empty result leaves the
            // counter where it was.
            if (fragment.page == 1) {
                fragment.courses.clear();
            }
            fragment.courses.addAll(result);
            fragment.adapter.notifyDataSetChanged();
            fragment.page++;
        } else {
            if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setState(3);
            }
        }

        fragment.loadTask = null;
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        fragment.loadTask = null;
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
        }
    }
}
