/*
 * Listener that responds to a reload request from the loading layout by calling the activity's
 * enableWindowLevelHWA; the layout passed in is not used.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.widget.LoadingLayout;

class CourseDetailReloadListener implements LoadingLayout.OnLoadingLayoutListener {
    final CourseDetailActivity activity;

    CourseDetailReloadListener(CourseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReLoad(LoadingLayout loadingView) {
        activity.enableWindowLevelHWA();
    }
}
