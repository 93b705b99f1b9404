/*
 * Provides the in-app browser screen. A caller starts it through show, which packs the title, URL,
 * share data and item id into extras. onCreate normalizes the URL, routes it through the server's
 * login page when a token exists, exposes two JavaScript bridges, and sets up the title bar and
 * share dialog. Link clicks go through shouldOverrideUrlLoading, which either hands "yyeduapp"
 * links to other activities or reloads in place while granting or removing the bridges by host. A
 * load error swaps the page for the loading layout, and a successful result for request 999
 * reloads through the login page.
 */
package com.yy.android.yyedu.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.coursedetail.ShareDialog;
import com.yy.android.yyedu.coursedetail.ShareListener;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.TitleBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 内置浏览器.
 * 
 */
public class BrowserActivity extends WebActivity {

	protected String title;
	protected String url;
	protected String picUrl;
	protected String shareUrl;
	protected String shareDescription;
	protected int itemId = 0;
	protected long courseId;

	WebView webView;
	private TitleBar titleBar;
	private LoadingLayout loadingLayout;
	ShareDialog shareDialog;
	private ShareListener shareListener = new BrowserDialogListener(this);

	/**
	 * Shorter form that always shows the share button.
	 */
	public static void show(Activity context, int itemId, String title, String url, String pictureUrl,
							String shareUrl, String shareDescription) {
		show(context, itemId, title, url, pictureUrl, shareUrl, shareDescription, true);
	}

	public static void show(Activity context, int itemId, String title, String url, String pictureUrl,
							String shareUrl, String shareDescription, boolean shouldDisplayShareBtn) {
		Logger2.info("share", "Browser : itemId" + itemId + ", title :" + title + ", url :" + url + ", sharePictureUrl :" + pictureUrl + ", shareUrl :"
				+ shareUrl + ", shareDescription :" + shareDescription);
		Intent intent = new Intent(context, BrowserActivity.class);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_url", url);
		intent.putExtra("extra_pic", pictureUrl);
		intent.putExtra("extra_share_url", shareUrl);
		intent.putExtra("extra_share_description", shareDescription);
		intent.putExtra("extra_item_id", itemId);
		intent.putExtra("extra_show_share_button", shouldDisplayShareBtn);
		context.startActivity(intent);
	}

	@TargetApi(11)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_layout);
		loadingLayout.setLoadingLayoutListener(new BrowserReloadListener(this));
		webView = getWebView();

		// 增加js接口
		webView.addJavascriptInterface(new WebJsInterface(this), "teacher"); // 添加调用Java代码的接口
		webView.addJavascriptInterface(new LoginJsInterface(this), "app"); // 添加调用Java代码的接口

		titleBar = getTitleBar();

		url = getIntent().getStringExtra("extra_url");
		Logger2.debug(this, "load ori url: %s", url);

		if (TextUtils.isEmpty(url)) {
			// An empty or missing URL falls back to a fixed default address.
			url = "http://www.portal.example";
		} else {
			String lowerUrl = url.toLowerCase();
			if (!(lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://"))) {
				url = "http://" + url;
			}
		}

		// Must come after normalization, because buildUrl reads the url field.
		String overrideUrl = buildUrl();
		// the built url may carry the login ticket, so only the original url is logged
		Logger2.debug(this, "load overrideUrl from: %s", url);
		webView.loadUrl(overrideUrl);

		title = getIntent().getStringExtra("extra_title");
		picUrl = getIntent().getStringExtra("extra_pic");
		shareUrl = getIntent().getStringExtra("extra_share_url");
		if (TextUtils.isEmpty(shareUrl)) {
			// Without a share URL, the normalized page URL is shared.
			shareUrl = url;
		}
		shareDescription = getIntent().getStringExtra("extra_share_description");
		boolean shouldDisplayShareBtn = getIntent().getBooleanExtra("extra_show_share_button", true);
		itemId = getIntent().getIntExtra("extra_item_id", 0);
		// show never sets "extra_course_id", so courseId is 0 when the activity is started through
		// show.
		courseId = getIntent().getLongExtra("extra_course_id", 0);
		titleBar.setTitle(title);
		if (shouldDisplayShareBtn) {
			titleBar.setRightButtonEnable(true);
			titleBar.setRightTextBackground(DrawableResources.icon_share_course);
			titleBar.setOnRightClickListener(new BrowserRightClickListener(this));
		}
		shareDialog = new ShareDialog(BrowserActivity.this);
		shareDialog.setListener(shareListener);
	}

	protected int getLayoutId() {
		return LayoutIds.activity_browser;
	}

	/**
	 * Shows the progress dialog first, then runs ShareCourseTask on a new plain thread with the
	 * chosen target.
	 */
	final void shareCourse(int to) {
		showProgressDialog();
		new Thread(new ShareCourseTask(this, to)).start();
	}

	/**
	 * Returns the page URL unchanged when there is no token or encoding fails. Otherwise it
	 * returns the server URL followed by udb_login_url, formatted with the URL-encoded page URL
	 * and the ticket.
	 */
	protected String buildUrl() {
		String ticket = YYSdkController.getToken();
		if (TextUtils.isEmpty(ticket)) {
			return url;
		}
		try {
			// the sign-in service's web login lives on the app's server (AppConfig), which checks the ticket and goes on to url
			return AppConfig.getServerUrl() + getString(StringRes.udb_login_url, URLEncoder.encode(url, "utf-8"),
					ticket);
		} catch (UnsupportedEncodingException e) {
		}
		return url;
	}

	@Override
	protected boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		// Custom-scheme links are started as an implicit intent with the URI as data, and this
		// browser closes.
		if ("yyeduapp".equals(scheme)) {
			Intent intent = new Intent();
			intent.setData(uri);
			startActivity(intent);
			finish();
		} else {
			// The js interfaces are offered only to pages on the host that was opened or on the
			// app's server; other sites get none.
			String host = uri.getHost();
			// this.url is the normalized start URL; the parameter of the same name is the link
			// being followed.
			if (host != null && (host.equals(Uri.parse(this.url).getHost())
					|| host.equals(Uri.parse(AppConfig.getServerUrl()).getHost()))) {
				view.addJavascriptInterface(new WebJsInterface(this), "teacher");
				view.addJavascriptInterface(new LoginJsInterface(this), "app");
			} else {
				view.removeJavascriptInterface("teacher");
				view.removeJavascriptInterface("app");
			}
			// Returning true stops the WebView from loading the link itself, so each followed link
			// is loaded here explicitly.
			view.loadUrl(url);
		}
		return true;
	}

	@Override
	protected void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// 外部没设置标题时用传入的值作标题
		if (TextUtils.isEmpty(title)) {
			titleBar.setTitle(url);
		}
	}

	@Override
	protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Logger2.warn(this, "FailingUrl: %s ", failingUrl);
		// Hides the WebView and shows the loading layout in state 2; its reload listener was set
		// in onCreate.
		view.setVisibility(View.GONE);
		loadingLayout.setState(2);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// For request 999 with RESULT_OK and a token, it reloads the start URL through the
			// login page, built the same way as in buildUrl. With no token or on an encoding
			// failure, the current page stays as it is.
			case 999:
				if (resultCode == RESULT_OK) {
					String ticket = YYSdkController.getToken();
					if (!TextUtils.isEmpty(ticket)) {
						try {
							String urlLogin = AppConfig.getServerUrl() + getString(StringRes.udb_login_url,
									URLEncoder.encode(this.url, "utf-8"), ticket);
							webView.loadUrl(urlLogin);
						} catch (UnsupportedEncodingException e) {
						}
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}
}
