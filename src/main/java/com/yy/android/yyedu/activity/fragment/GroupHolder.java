/*
 * Holds the indicator, title and count views of one group row in the pinned expandable category
 * list, together with that list view.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class GroupHolder {
    ImageView indicator;
    TextView title;
    TextView count;
    final CategoryListFragment.MyPinnedExpandableListView listView;

    GroupHolder(CategoryListFragment.MyPinnedExpandableListView pinnedListView) {
        listView = pinnedListView;
    }
}
