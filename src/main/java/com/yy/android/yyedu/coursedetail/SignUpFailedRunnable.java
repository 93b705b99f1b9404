/*
 * Posted to the UI thread by SignUpRunnable when applyCourse throws ApiException. It closes the
 * progress dialog and shows the sign-up-failed toast.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.util.UiUtils;

class SignUpFailedRunnable implements Runnable{

    final SignUpRunnable signUpTask;

    SignUpFailedRunnable(SignUpRunnable signUpTask) {
        this.signUpTask = signUpTask;
    }

    @Override
    public void run() {
        signUpTask.activity.dismissProgressDialog();
        UiUtils.showToast(signUpTask.activity,"报名失败");
    }
}
