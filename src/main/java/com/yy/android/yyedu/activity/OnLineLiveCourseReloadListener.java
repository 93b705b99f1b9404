/*
 * Retries a failed channel load from the loading layout: it shows the loading state and queues the
 * query again.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.LoadingLayout;

class OnLineLiveCourseReloadListener implements LoadingLayout.OnLoadingLayoutListener {

    final OnLineLiveCourseListActivity activity;

    OnLineLiveCourseReloadListener(OnLineLiveCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        activity.showLoading();
        // What 1 is the channel-query code that OnLineLiveCourseSubscribeHandler handles; it
        // answers with code 1 to the main handler.
        activity.backgroundHandler.sendEmptyMessage(1);
    }
}
