/*
 * Retry callback for the category list's loading layout; it passes a reload request to the
 * fragment as setAlive(true).
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.LoadingLayout;

class CategoryListReloadListener implements LoadingLayout.OnLoadingLayoutListener {

    final CategoryListFragment fragment;

    CategoryListReloadListener(CategoryListFragment categoryListFragment) {
        fragment = categoryListFragment;
    }

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        fragment.setAlive(true);
    }
}
