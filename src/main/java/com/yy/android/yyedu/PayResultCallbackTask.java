/*
 * Passes resultCode and payStatus to the page's payResultCallback script function, quoting each so
 * both arrive as strings; resultCode 1 with payStatus 0 becomes payResultCallback('1','0'). When
 * the activity has no WebView, nothing is sent.
 */
package com.yy.android.yyedu;

import android.webkit.WebView;

class PayResultCallbackTask implements Runnable {
    final WebCourseDetailActivity activity;
    final int resultCode;
    final int payStatus;

    PayResultCallbackTask(WebCourseDetailActivity activity, int resultCode, int payStatus) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.payStatus = payStatus;
    }

    @Override
    public void run() {
        WebView webView = activity.getWebView();
        if (null != webView) {
            // payResultCallback(resultCode, payStatus)
            webView.loadUrl("javascript:payResultCallback('" + resultCode
                    + "'" + "," + "'" + payStatus + "')");

        }
    }
}
