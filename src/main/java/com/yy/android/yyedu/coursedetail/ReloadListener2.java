/*
 * Retry handler for the loading layout. It hides the layout with INVISIBLE, which keeps its space,
 * shows the web view again, and reloads the URL the activity builds in getLoadUrl.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

import com.yy.android.yyedu.widget.LoadingLayout;

class ReloadListener2 implements LoadingLayout.OnLoadingLayoutListener {

    final RecorderCourseDetailActivity activity;

    ReloadListener2(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReLoad(LoadingLayout layout) {
        layout.setVisibility(View.INVISIBLE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.loadUrl(activity.getLoadUrl());
    }

}
