/*
 * Shows a course introduction page in a WebView loaded from the intent's url extra. The loading,
 * error and content methods switch visibility between the loading layout and the web view. The
 * reload listener and both web clients are given this activity.
 */
package com.yy.android.yyedu.coursedetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.widget.LoadingLayout;

public class CourseIntroduceActivity extends BaseActivity {
	WebView webView;
	LoadingLayout loadingLayout;
	String url;
	boolean pageLoaded;
	
	@SuppressLint("WrongViewCast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra("url");
		setContentView(LayoutIds.activity_course_introduce);
		// find view
		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_view);
		loadingLayout.setLoadingLayoutListener(new ReloadListener(this));
		webView = (WebView) findViewById(ViewIds.introduce_webview);
		WebSettings ws = webView.getSettings();
    	ws.setJavaScriptEnabled(true);			 
    	ws.setDefaultTextEncodingName("utf-8");
    	// JavaScript is on and the cache is bypassed, so every load fetches the page again.
    	ws.setCacheMode(WebSettings.LOAD_NO_CACHE) ;
    	webView.setWebViewClient( new CourseIntroduceWebViewClient(CourseIntroduceActivity.this));
    	webView.setWebChromeClient( new CourseIntroduceChromeClient(this, CourseIntroduceActivity.this));
    	
    	// The loading view is shown before loadUrl, so the web view stays hidden until showContent
    	// runs.
    	showLoading();
    	webView.loadUrl(url);
	}
	
	protected void showLoading() {
    	loadingLayout.setVisibility(View.VISIBLE);
    	loadingLayout.setState(1);
    	webView.setVisibility(View.GONE);
	}
	
	protected void showError() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setState(2);
		webView.setVisibility(View.GONE);
	}
	
	protected void showContent() {
		loadingLayout.setVisibility(View.GONE);
     	webView.setVisibility(View.VISIBLE);
	}
}
