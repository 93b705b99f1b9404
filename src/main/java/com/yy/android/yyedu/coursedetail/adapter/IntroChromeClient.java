/*
 * Watches a WebView's page events for a CourseIntroduceAdapter. Alerts and progress get the
 * default WebChromeClient handling. The first page title received is taken as the sign that the
 * introduction has loaded, and the adapter is asked to show its content.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IntroChromeClient extends WebChromeClient {
    final CourseIntroduceAdapter adapter;
    private Activity activity;

    IntroChromeClient(CourseIntroduceAdapter introduceAdapter, Activity activity) {
        adapter = introduceAdapter;
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String arg1, String arg2, JsResult jsResult) {
        return super.onJsAlert(webView, arg1, arg2, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int arg1) {
        super.onProgressChanged(webView, arg1);
    }

    @Override
    public void onReceivedTitle(WebView webView, String arg1) {
        super.onReceivedTitle(webView, arg1);
        // Once introduceLoaded is true, later titles, such as a second title from the same page,
        // do not call showContentState again.
        if (adapter.introduceLoaded == false) {
            adapter.introduceLoaded = true;
            adapter.showContentState();
        }
    }
}
