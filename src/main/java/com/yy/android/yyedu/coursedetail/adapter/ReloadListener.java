/*
 * Retries loading the course introduction when the LoadingLayout asks for a reload. It shows the
 * loading state first, then requests the same URL that getView builds.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.widget.LoadingLayout;

class  ReloadListener implements LoadingLayout.OnLoadingLayoutListener {
    final CourseIntroduceAdapter adapter;

    ReloadListener(CourseIntroduceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReLoad(LoadingLayout layout) {
        adapter.showLoading();
        adapter.viewHolder.webView.loadUrl(AppConfig.getCourseIntroUrl() + "id=" + adapter.courseDetail.getCourseId() + "&isDetail=1");
    }
}
