/*
 * Reload handler for CategoryCourseFragment's loading layout that restarts the course list from
 * the first page by resetting page and then calling loadCourses.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.LoadingLayout;

class ReloadListener implements LoadingLayout.OnLoadingLayoutListener {
    final CategoryCourseFragment fragment;

    ReloadListener(CategoryCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReLoad(LoadingLayout lol) {
        fragment.page = 1;
        fragment.loadCourses();
    }
}
