/*
 * Handles a tap on a child row of the category list: it reads the Category from the fragment's
 * adapter, opens CategoryDetailActivity with that category's name and id, and reports the visit
 * with the category id and the row's position in its group.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.yy.android.yyedu.activity.CategoryDetailActivity;
import com.yy.android.yyedu.data.Category;
import com.yy.android.yyedu.stat.StatReporter;

class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {

    final CategoryListFragment fragment;

    CategoryChildClickListener(CategoryListFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        Category category = (Category) fragment.adapter.getChild(groupPosition, childPosition);
        CategoryDetailActivity.showActivity(fragment.activity, category
                .getCategoryName(), category.getCategoryId());
        StatReporter.reportGoCategory(category.getCategoryId(), childPosition);
        // Returning true tells ExpandableListView that the click was handled.
        return true;
    }
}
