/*
 * Runnable that asks the shared data manager to apply for one course by id. A ServiceException is
 * only printed, so neither the caller nor the UI learns whether the call succeeded.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.exception.ServiceException;

class CourseJoinRunnable implements Runnable{
    
    final CourseDetailActivity activity;

    final long courseId; 

    CourseJoinRunnable(CourseDetailActivity activity,long courseId){
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public void run() {
        try {
            YYEduApplication.dataManager.applyCourse(courseId);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }
}
