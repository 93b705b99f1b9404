/*
 * WebView client that hides the activity's status view each time a page finishes loading, after
 * the default WebViewClient handling has run.
 */
package com.yy.android.yyedu.course.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChannelWebViewFinishClient extends WebViewClient {
    final ChannelActivity activity;

    ChannelWebViewFinishClient(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.hideStatusView();
    }
}
