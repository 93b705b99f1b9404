/*
 * Posted to the UI thread by CourseApplyRunnable for any non-null response whose count is not
 * -1001. It closes the progress dialog, shows the success toast, swaps the title bar's right
 * background to the collected icon and disables that button.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.util.UiUtils;

class CollectSuccessRunnable implements Runnable {
    final CourseApplyRunnable parent;

    CollectSuccessRunnable(CourseApplyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
        UiUtils.showToast(parent.activity,"收藏成功");
        parent.activity.titleBar.setRightTextBackground(DrawableResources.icon_course_collect);
        parent.activity.titleBar.setRightButtonEnable(false);
    }
}
