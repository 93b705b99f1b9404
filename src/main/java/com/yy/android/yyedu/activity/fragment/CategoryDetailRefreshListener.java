/*
 * Handles pull-to-refresh on the category detail list. A pull from the top resets the fragment to
 * page 1, so the next detail load replaces the items; any other pull keeps the current page. Both
 * cases then call loadItems.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class CategoryDetailRefreshListener implements PullToRefreshListView.OnRefreshListener {

    final CategoryDetailFragment fragment;

    CategoryDetailRefreshListener(CategoryDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    /* (non-Javadoc)
     * @see com.yy.android.yyedu.widget.PullToRefreshListView.OnRefreshListener#onRefresh(com.yy.android.yyedu.widget.PullToRefreshListView, boolean)
     */
    @Override
    public void onRefresh(PullToRefreshListView xListView, boolean fromTop) {
        if (fromTop) {
            fragment.page = 1;
        }
        fragment.loadItems();
    }
}
