/*
 * Runs on the UI thread when CourseApplyRunnable ends with no response. It closes the progress
 * dialog and shows the collect-failed toast.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.util.UiUtils;

class CollectFailedRunnable implements Runnable {
    final CourseApplyRunnable parent;

    CollectFailedRunnable(CourseApplyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
        UiUtils.showToast(parent.activity,"收藏失败");
    }
}
