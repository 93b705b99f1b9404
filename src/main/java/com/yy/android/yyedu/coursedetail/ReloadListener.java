/*
 * Retry callback for the LoadingLayout of CourseIntroduceActivity: it shows the loading state
 * again and reloads activity.url in the activity's web view.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.widget.LoadingLayout;

class ReloadListener implements LoadingLayout.OnLoadingLayoutListener{


    final CourseIntroduceActivity activity;

    ReloadListener(CourseIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReLoad(LoadingLayout view) {
        activity.showLoading();
        activity.webView.loadUrl(activity.url);
    }
}
