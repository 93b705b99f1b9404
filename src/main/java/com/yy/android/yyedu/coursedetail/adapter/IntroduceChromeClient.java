/*
 * Web chrome client for the course introduction WebView. Beyond the default behaviour, it switches
 * the adapter from loading to content once the page reports a title.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IntroduceChromeClient extends WebChromeClient {
    private Activity activity;
    final CourseIntroduceAdapter adapter;

    IntroduceChromeClient(CourseIntroduceAdapter adapter, Activity activity) {
        super();
        this.adapter = adapter;
        this.activity = activity;
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
    
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        
        // The first title received is taken as the page having loaded. The pageLoaded flag keeps
        // later titles from calling showContent again.
        if (!adapter.pageLoaded) {
            adapter.pageLoaded = true;
            adapter.showContent();
        }
    }

}
