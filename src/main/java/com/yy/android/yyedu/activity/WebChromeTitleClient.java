/*
 * Chrome client that, after the default handling, passes each page title it receives to the
 * activity's onPageFinished, so a title arriving is what drives that callback.
 */
package com.yy.android.yyedu.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeTitleClient extends WebChromeClient {

    final WebActivity activity;

    WebChromeTitleClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.onPageFinished(view, title);
    }

}
