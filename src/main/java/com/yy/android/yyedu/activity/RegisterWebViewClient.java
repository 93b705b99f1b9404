/*
 * Keeps every link navigation inside the registration web view by loading the URL itself and
 * returning true, which cancels the default handling.
 */
package com.yy.android.yyedu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegisterWebViewClient extends WebViewClient {
	final RegisterActivity activity;

	RegisterWebViewClient(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
