/*
 * Holds one subscription row's picture, name and count views so that recycled rows skip
 * findViewById; SubsAdapter.getView fills it.
 */
package com.yy.android.yyedu.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SubsViewHolder {
    ImageView picture;
    TextView name;
    TextView applyCount;
    final SubsAdapter adapter;

    SubsViewHolder(SubsAdapter adapter) {
        this.adapter = adapter;
    }
}
