/*
 * Hands the login token to the page function named by the script, URL-encoding it as UTF-8 so that
 * quotes or spaces turn into %27 or + and stay inside the quoted script argument; a null token
 * becomes an empty string.
 */
package com.yy.android.yyedu;

import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class TicketCallbackTask implements Runnable {
    final WebJsBridge bridge;
    final String jsFunction;
    final String token;

    TicketCallbackTask(WebJsBridge bridge, String jsFunction, String token) {
        this.bridge = bridge;
        this.jsFunction = jsFunction;
        this.token = token;
    }

    @Override
    public void run() {
        // token转码
        try {
            WebView webView = bridge.activity.getWebView();
            if (null != webView) {
                bridge.activity.getWebView().loadUrl(
                        "javascript:" + jsFunction + "('"
                                + (token == null ? "" : URLEncoder.encode(token, "utf-8")) + "')");

            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8, so this catch is not expected to
            // run.
            e.printStackTrace();
        }
    }
}
