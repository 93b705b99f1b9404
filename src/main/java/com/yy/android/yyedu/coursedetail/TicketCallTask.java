/*
 * UI-thread task that passes the SDK token to a page JavaScript function by loading
 * javascript:function('token') into the activity's web view. The call is skipped while the web
 * view is null.
 */
package com.yy.android.yyedu.coursedetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class TicketCallTask implements Runnable {
    final JsBridge bridge;
    final String function;
    final String token;

    TicketCallTask(final JsBridge bridge,
            final String function, final String token) {
        this.bridge = bridge;
        this.function = function;
        this.token = token;
    }

    @Override
    public void run() {
        try {
            if (bridge.activity.webView != null) {
                // URL-encoding the token with UTF-8 keeps quotes and other special characters out
                // of the quoted argument, and a null token sends an empty string. Java always
                // supports UTF-8, so the catch is not reached.
                bridge.activity.webView.loadUrl("javascript:" + function
                        + "('" + (token == null ? "" : URLEncoder.encode(token, "utf-8")) + "')");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
