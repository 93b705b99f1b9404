package com.yy.android.yyedu.coursedetail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the error state when the introduction page fails to load; the first page title shows the
 * content (CourseIntroduceChromeClient).
 */
class CourseIntroduceWebViewClient extends WebViewClient {
	final CourseIntroduceActivity activity;

	CourseIntroduceWebViewClient(CourseIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.showError();
	}
}
