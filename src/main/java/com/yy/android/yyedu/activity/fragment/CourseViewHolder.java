/*
 * Holds one course row's child views so CourseListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class CourseViewHolder {
    ImageView image;
    TextView name;
    TextView cost;
    TextView live;
    TextView signCount;
    final CourseListAdapter adapter;

    CourseViewHolder(CourseListAdapter adapter) {
        this.adapter = adapter;
    }
}
