package com.yy.android.yyedu.course.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Releases views that would otherwise keep the activity alive after it is destroyed.
 */
public class LeakUtils {

    /** Detaches the web view from its parent and destroys it; null is ignored. */
    public static void releaseWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
