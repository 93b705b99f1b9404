/*
 * The loading layout's retry action restarts the market load by calling setAlive(true), as a pull
 * on the list does.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.LoadingLayout;

class LoadingRetryListener implements LoadingLayout.OnLoadingLayoutListener {

    final CourseMarketFragment fragment;

    LoadingRetryListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        fragment.setAlive(true);
    }
}
