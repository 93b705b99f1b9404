package com.yy.android.yyedu.coursedetail;

import android.view.View;

import com.yy.android.yyedu.widget.WebLoadingLayout;

class ReloadListener2 implements WebLoadingLayout.OnLoadingLayoutListener {

    final RecorderCourseDetailActivity activity;

    ReloadListener2(final RecorderCourseDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onReLoad(WebLoadingLayout layout) {
        layout.setVisibility(View.INVISIBLE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.loadUrl(activity.getPageUrl());
    }

}
