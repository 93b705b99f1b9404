/*
 * Turns a pull-to-refresh gesture on the my-course list into a new course load request on the
 * background handler.
 */
package com.yy.android.yyedu.mycourse.ui;

import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.PullToRefreshListView.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final MyCourseFragment2 fragment;

    RefreshListener(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshListView refreshView, boolean fromEnd) {
        // fromEnd is ignored. Bottom refresh is disabled in initViews, so only pull-down reaches
        // here.
        fragment.requestCourses();
    }
}
