/*
 * A retry from the loading layout always restarts from page 1 before calling loadCourses, unlike
 * pull-to-refresh, which keeps the page unless the refresh is forced.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.LoadingLayoutWithEmptyImage;

class FinishedClassReloadListener implements LoadingLayoutWithEmptyImage.OnLoadingLayoutListener {
    final FinishedClassActivity activity;

    FinishedClassReloadListener(FinishedClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReLoad(LoadingLayoutWithEmptyImage loadingLayoutWithEmptyImage) {
        activity.page = 1;
        activity.loadCourses();
    }
}
