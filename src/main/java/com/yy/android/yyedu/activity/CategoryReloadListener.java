/*
 * When the loading layout asks for a reload, loading restarts from page 1, so the load task clears
 * and rebuilds the list and banners.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.LoadingLayout;

class CategoryReloadListener implements LoadingLayout.OnLoadingLayoutListener {

	final CategoryDetailActivity activity;
	
	CategoryReloadListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        activity.page = 1;
        activity.startLoading();
    }
}
