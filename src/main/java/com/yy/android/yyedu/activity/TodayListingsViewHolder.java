/*
 * Cache of the seven child views of one today-listing row; TodayListingsAdapter.getView fills it
 * once, and it is reused when the row view is recycled.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TodayListingsViewHolder {
    TextView time;
    TextView title;
    ImageView image;
    TextView ext1;
    TextView ext2;
    View topPanel;
    ImageView timeLine;
    final TodayListingsAdapter adapter;

    TodayListingsViewHolder(TodayListingsAdapter adapter) {
        this.adapter = adapter;
    }
}
