/*
 * Handles the recommend panel's "view all" link: it reports the click to statistics, then opens
 * CategoryListActivity from the fragment's activity, which must be set by then.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.activity.CategoryListActivity;
import com.yy.android.yyedu.stat.StatReporter;

class CategoryListClickListener implements View.OnClickListener {
    final CourseMarketFragment fragment;

    CategoryListClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportCourseAllClick();
        // 展示所有课程列表
        Intent intent = new Intent(fragment.activity, CategoryListActivity.class);
        fragment.activity.startActivity(intent);
    }
}
