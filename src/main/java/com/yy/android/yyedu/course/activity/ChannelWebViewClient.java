/*
 * WebView client that, each time a page finishes loading, posts a ChannelWebViewRefreshTask to the
 * activity's uiHandler. That task runs 100 ms later and shows the before-class web view.
 */
package com.yy.android.yyedu.course.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChannelWebViewClient extends WebViewClient {
    final ChannelActivity activity;

    ChannelWebViewClient(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.uiHandler.postDelayed(new ChannelWebViewRefreshTask(this), 100);
    }
}
