/*
 * Holds the title, arrow and icon views of one child row in the pinned expandable category list,
 * together with that list view.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ChildHolder {
    TextView title;
    ImageView arrow;
    ImageView icon;
    final CategoryListFragment.MyPinnedExpandableListView listView;

    ChildHolder(CategoryListFragment.MyPinnedExpandableListView pinnedListView) {
        listView = pinnedListView;
    }
}
