/*
 * Checks the adapter item at the tapped position, and only for a RedirectItem reports a course
 * click and opens it through RedirectItemHandler in the fragment's activity.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.RedirectItemHandler;

/**
 * A course row of the market list; the header rows carry no item and are ignored.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    final CourseMarketFragment fragment;

    ListItemClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Positions that yield no RedirectItem, null included, fall through without a report or a
        // redirect.
        if (item instanceof RedirectItem) {
            StatReporter.reportCourseItemClick();
            RedirectItemHandler.openRedirect(fragment.activity, (RedirectItem) item);
        }
    }
}
