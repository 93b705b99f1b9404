/*
 * UI-thread task that calls a page JavaScript function by loading a javascript: URL into the
 * activity's web view, with the map as Gson JSON inside one single-quoted string argument.
 */
package com.yy.android.yyedu.coursedetail;

import com.google.gson.Gson;

import java.util.Map;

class JsCallbackTask implements Runnable {
    final JsBridge bridge;
    final String function;
    final Gson gson;
    final Map map;

    JsCallbackTask(final JsBridge bridge, final String function, final Gson gson,
            final Map map) {
        this.bridge = bridge;
        this.function = function;
        this.gson = gson;
        this.map = map;
    }

    @Override
    public void run() {
        // The map is serialized when the task runs, not when it is built, so the JSON reflects the
        // map at run time.
        bridge.activity.webView.loadUrl("javascript:" + function
                + "('"
                + gson.toJson(map) + "')");
    }
}
