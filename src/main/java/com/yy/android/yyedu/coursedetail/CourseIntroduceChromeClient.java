/*
 * Chrome client for the web view of CourseIntroduceActivity. Only onReceivedTitle adds behaviour;
 * the alert and progress overrides pass straight to WebChromeClient.
 */
package com.yy.android.yyedu.coursedetail;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CourseIntroduceChromeClient extends WebChromeClient {

    /**
     * Supplies the pageLoaded flag and the showContent method that onReceivedTitle uses; the flag
     * lives on the activity, not in this client.
     */
    final CourseIntroduceActivity activity;
    private Activity hostActivity;

    CourseIntroduceChromeClient(CourseIntroduceActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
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
        // The first title received calls showContent once. pageLoaded stops later titles, for
        // example from a reload, from calling it again.
        if(!activity.pageLoaded){
            activity.pageLoaded = true;
            activity.showContent();
        }
    }
}
