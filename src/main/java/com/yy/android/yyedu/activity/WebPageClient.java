/*
 * Forwards the three WebView callbacks to the WebActivity methods of the same name. For URL
 * overriding, the activity's answer is returned as is; the page-finished and error callbacks run
 * the WebViewClient base behavior first, then the activity's hook.
 */
package com.yy.android.yyedu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the WebView's page events to the hosting WebActivity's hooks.
 */
class WebPageClient extends WebViewClient {

    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself.
        return activity.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.onReceivedError(view, errorCode, description, failingUrl);
    }
}
