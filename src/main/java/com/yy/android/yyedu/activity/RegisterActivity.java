/*
 * Shows the server's registration page in a WebView with JavaScript enabled and exposes a
 * RegisterJsInterface object to the page under the name "external".
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.widget.TitleBar;

/**
 * 注册页面
 * 
 */
public class RegisterActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_register);

		webView = (WebView) findViewById(ViewIds.register_web);

		webView.setWebViewClient(new RegisterWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new RegisterJsInterface(this, this),
				"external");
		// The page address is the configured server base followed by /web/register.
		webView.loadUrl(AppConfig.getServerUrl() + "/web/register");

		TitleBar titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		titleBar.setTitle("注册");
		titleBar.setLeftText("返回");
		titleBar.setOnLeftClickListener(new RegisterTitleBarListener(this));
	}

	WebView webView;

	/**
	 * 设置回退 覆盖默认的后退按钮的作用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the WebView history and falls through to the
		// default handling only when there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
