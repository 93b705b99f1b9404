/*
 * Applies to the first class of activity.courseDetail through dataCache and reports a
 * record-lesson stat. It then hands the outcome to the UI thread as one of three runnables, each
 * given this object so it can reach the activity.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.CourseApplyResp;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.stat.StatReporter;

class CourseApplyRunnable implements Runnable {
    final CourseDetailActivity activity;

    CourseApplyRunnable(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CourseApplyResp resp = null;
        try{
            resp=YYEduApplication.dataCache.applyCourse(activity.courseDetail.getClassesList().get(0).getClassesId());
            // Only reached when applyCourse returns without throwing; an ApiException skips the
            // report and leaves resp null.
            StatReporter.reportRecordLesson(activity.courseId, 0L, 3);
        }catch (ApiException e){
        }
        // A null resp covers both a thrown ApiException and a null return, and both show the
        // failure toast.
        if(resp == null){
            activity.runOnUiThread(new CollectFailedRunnable(this));
        }else{
            // -1001 selects the limit-reached runnable; any other count is treated as success.
            if(resp.getApplyCount() == -1001){
                activity.runOnUiThread(new CollectLimitReachedRunnable(this));
            }else{
                activity.runOnUiThread(new CollectSuccessRunnable(this));
            }
        }
    }
}
