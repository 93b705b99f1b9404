/*
 * Looks up the RedirectItem in the clicked view's tags under the view's own id, so whoever binds
 * the view must store it with setTag(id, item). The click is reported before the item opens.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.RedirectItemHandler;

/**
 * Opens the screen of the RedirectItem the clicked view carries.
 */
class RecommendClickListener implements View.OnClickListener {

    final CourseMarketFragment fragment;

    RecommendClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportCourseItemClick();
        RedirectItemHandler.openRedirect(fragment.activity, (RedirectItem) v.getTag(v.getId()));
    }
}
