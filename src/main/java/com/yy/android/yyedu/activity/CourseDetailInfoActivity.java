/*
 * Shows a web page in a WebView for one of two modes taken from the intent's "type" extra. Mode 1
 * loads the authenticated course detail URL for a positive courseId, and mode 2 loads the
 * agreement page. startAgreement is the entry point for mode 2, and closePage tears the WebView
 * down and finishes. Any other type leaves the URL null, so no page loads.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.protocol.ServerProtocol;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.TitleBar;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CourseDetailInfoActivity extends BaseActivity {
	private long courseId = 0;// 课程id
	private String title;// 标题
	private int type;// type为1课程详情，为2应用协议
	WebView webView;
	LinearLayout loadingLayout;
	/**
	 * Static; it holds the application context of the context the last startAgreement call passed in.
	 */
	public static Context appContext;
	
	/**打开软件服务协议页面**/
	public static boolean startAgreement(Context context, String title) {
		appContext = context.getApplicationContext();

		Intent intent = new Intent(context, CourseDetailInfoActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("title", "软件服务协议");
		context.startActivity(intent);
		// Starts the activity in mode 2 with a fixed title and always returns true.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		title = intent.getStringExtra("title");
		String url = null;
		// 生成url
		LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		switch (type) {
		case 1:
			courseId = intent.getLongExtra("courseId", 0);
			// A missing or non-positive id closes the screen at once; the return stops the rest of
			// onCreate.
			if (courseId <= 0) {
				finish();
				return;
			}
			params.add(new BasicNameValuePair("id", "" + courseId));
			url = ServerProtocol.buildAuthUrl("v2",
					"course/detail", params);
			break;
		case 2:
			url = ServerProtocol.getMobileUrl("v2")
					+ "/agreement";
			break;
		default:
			break;

		}
		Logger2.info("CourseDetailInfoActivity", "load url : " + url);
		// Requested before setContentView, since Android requires window features to be set before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_courseinfo_detail);
		// showPage also finds the views and sets the title, so with no URL the title bar keeps its
		// layout text.
		if (!StringUtils2.isEmpty(url)) {
			showPage(url);
		}
	}

	/**
	 * 加载显示页面
	 * 
	 * */
	private void showPage(String url) {
		webView = (WebView) findViewById(ViewIds.webview);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new CourseDetailWebViewClient(this));
		webView.loadUrl(url);
		loadingLayout = (LinearLayout) findViewById(ViewIds.progressbar_web_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		TitleBar titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		titleBar.setTitle(title);
	}

	final void closePage() {
		try {
			// Any exception during teardown is swallowed so that finish() still runs.
			loadingLayout.setVisibility(View.GONE);
			if (webView != null) {
				webView.stopLoading();
				webView.destroy();
			}
		} catch (Exception e) {
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
