/*
 * Pull-to-refresh listener for CategoryCourseFragment: a pull down resets page to 1 before
 * loadCourses, while a pull up calls loadCourses with page left as it is.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class RefreshListener3 implements PullToRefreshListView.OnRefreshListener {
    final CategoryCourseFragment fragment;

    RefreshListener3(CategoryCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshListView pullToRefreshView, boolean isPullDownRefresh) {
        if (isPullDownRefresh) {
            fragment.page = 1;
            fragment.loadCourses();
        } else {
            fragment.loadCourses();
        }
    }
}
