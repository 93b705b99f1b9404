/*
 * Pull-to-refresh reloads the courses: a forced refresh first resets page to 1, otherwise
 * loadCourses runs with the current page value.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class FinishedClassRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final FinishedClassActivity activity;

    FinishedClassRefreshListener(FinishedClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshListView refreshView, boolean forceRefresh) {
        if (forceRefresh) {
            activity.page = 1;
        }
        activity.loadCourses();
    }
}
