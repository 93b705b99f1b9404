/*
 * Applies for the class at classIndex of activity.courseDetail through dataCache and posts the
 * outcome to the UI thread. The response, null included, goes to SignUpResultRunnable; a thrown
 * ApiException goes to SignUpFailedRunnable.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.CourseApplyResp;
import com.yy.android.yyedu.exception.ApiException;

class SignUpRunnable implements Runnable {

    /**
     * Must be a valid index into getClassesList; SignUpResultRunnable reuses it to mark that class
     * as signed up.
     */
    final int classIndex;
    final CourseDetailActivity activity;

    SignUpRunnable(CourseDetailActivity activity, int classIndex) {
        this.activity = activity;
        this.classIndex = classIndex;
    }

    @Override
    public void run() {
        try{
            CourseApplyResp resp = YYEduApplication.dataCache.applyCourse(activity.courseDetail.getClassesList().get(classIndex).getClassesId());
            activity.runOnUiThread(new SignUpResultRunnable(this,resp));
        }catch (ApiException e){
            e.printStackTrace();
            activity.runOnUiThread(new SignUpFailedRunnable(this));
        }
    }
}
