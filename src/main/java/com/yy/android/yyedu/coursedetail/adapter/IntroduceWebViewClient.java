package com.yy.android.yyedu.coursedetail.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the introduction's error state when its page fails to load; the first page title shows
 * the content (IntroduceChromeClient).
 */
class IntroduceWebViewClient extends WebViewClient {
	final CourseIntroduceAdapter adapter;

	IntroduceWebViewClient(CourseIntroduceAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		adapter.showError();
	}
}
