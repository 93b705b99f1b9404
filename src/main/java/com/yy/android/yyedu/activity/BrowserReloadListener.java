/*
 * Reload callback from the loading layout: it hides that layout, shows the activity's web view
 * again and loads a URL newly built by the activity.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.LoadingLayout.OnLoadingLayoutListener;

class BrowserReloadListener implements OnLoadingLayoutListener {

    final BrowserActivity activity;

    BrowserReloadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        loadingLayout.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        // buildUrl is called on every reload, so the URL is recomputed each time rather than
        // reused.
        activity.webView.loadUrl(activity.buildUrl());
    }

}
