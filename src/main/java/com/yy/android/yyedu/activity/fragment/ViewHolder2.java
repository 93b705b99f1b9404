/*
 * Holds the image, name, cost, live and sign-count views of one CategoryDetailAdapter row,
 * together with its adapter.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder2 {
    ImageView image;
    TextView name;
    TextView cost;
    TextView live;
    TextView signCount;
    final CategoryDetailAdapter adapter;

    ViewHolder2(CategoryDetailAdapter categoryDetailAdapter) {
        adapter = categoryDetailAdapter;
    }
}
