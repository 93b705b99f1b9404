/*
 * Calls the page function named by the script with the params map serialised to JSON inside single
 * quotes, so the page receives a string; WebJsBridge.getAppInfo runs it through runOnUiThread.
 */
package com.yy.android.yyedu;

import com.google.gson.Gson;

import java.util.Map;

class AppInfoCallbackTask implements Runnable {
    final WebJsBridge bridge;
    final String jsFunction;
    final Gson gson;
    final Map params;

    AppInfoCallbackTask(WebJsBridge bridge, String jsFunction, Gson gson, Map params) {
        this.bridge = bridge;
        this.jsFunction = jsFunction;
        this.gson = gson;
        this.params = params;
    }

    @Override
    public void run() {
        bridge.activity.getWebView().loadUrl(
                "javascript:" + jsFunction + "('"
                        + gson.toJson(params) + "')");
    }
}
