/*
 * Restarts loading the courses when the user taps reload on the empty or error layout.
 */
package com.yy.android.yyedu.mycourse.ui;

import com.yy.android.yyedu.widget.LoadingLayoutWithEmptyImage;
import com.yy.android.yyedu.widget.LoadingLayoutWithEmptyImage.OnLoadingLayoutListener;

/**
 * 错误页面，点击重新加载课程
 */
class ReloadListener implements OnLoadingLayoutListener {

    final MyCourseFragment2 fragment;

    ReloadListener(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReLoad(LoadingLayoutWithEmptyImage loadingLayout) {
        // Sets the fragment's own emptyLayout to the loading state (1) before the request is sent,
        // instead of using the layout passed in.
        fragment.emptyLayout.setState(1);
        fragment.requestCourses();
    }

}
