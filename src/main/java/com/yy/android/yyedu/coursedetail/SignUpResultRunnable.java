/*
 * Handles a sign-up response on the UI thread. A null response shows the failure toast, an apply
 * count of -1001 the limit toast, and anything else marks the sign-up in courseDetail and
 * refreshes the screen. The progress dialog is dismissed after the branches, so it closes in all
 * three cases.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.data.res.CourseApplyResp;
import com.yy.android.yyedu.util.UiUtils;

class SignUpResultRunnable implements Runnable {
    final SignUpRunnable signUpTask;
    final CourseApplyResp resp;

    SignUpResultRunnable(SignUpRunnable signUpTask, CourseApplyResp resp) {
        this.signUpTask = signUpTask;
        this.resp = resp;
    }

    @Override
    public void run() {
        if (resp != null) {
            if(resp.getApplyCount() == -1001){
                UiUtils.showToast(signUpTask.activity,"报名人数已经达到上限");
            }else{
                // The course and the chosen class both move to state 15 before refreshViews
                // runs, so the refresh sees it. Message 2 then updates the offline tab.
                signUpTask.activity.courseDetail.setState(15);
                // classIndex is the index SignUpRunnable applied with, so the same class is
                // marked.
                signUpTask.activity.courseDetail.getClassesList().get(signUpTask.classIndex).setState(15);
                signUpTask.activity.refreshViews();
                UiUtils.showToast(signUpTask.activity,"报名成功");
                // Message 2 makes CourseDetailHandler reload courseDetail from dataCache,
                // replacing the object whose states were set above.
                signUpTask.activity.handler.sendEmptyMessage(2);
                signUpTask.activity.pendingTitle = "报名成功";
            }
        } else {
            UiUtils.showToast(signUpTask.activity,"报名失败");
        }
        signUpTask.activity.dismissProgressDialog();
    }
}
