/*
 * Posted to the UI thread by CourseApplyRunnable when the response's apply count is -1001. It
 * closes the progress dialog and shows the limit-reached toast.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.util.UiUtils;

class CollectLimitReachedRunnable implements Runnable {
    final CourseApplyRunnable parent;

    CollectLimitReachedRunnable(CourseApplyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
        UiUtils.showToast(parent.activity, "收藏人数已经达到上限");
    }
}
