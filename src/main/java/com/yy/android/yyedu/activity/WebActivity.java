/*
 * Base screen for activities that host a WebView. Subclasses only need a layout with a view whose
 * id is ViewIds.web_view. onContentChanged finds that view, attaches the page and chrome clients,
 * and turns on zoom without on-screen controls, JavaScript and wide-viewport loading.
 * shouldOverrideUrlLoading, onPageFinished and onReceivedError are overridable hooks that default
 * to doing nothing. onDestroy detaches and destroys the view.
 */
package com.yy.android.yyedu.activity;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ViewIds;

public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private WebView webView;

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after every setContentView, so the view is looked up again each
        // time. A layout without it fails at once.
        webView = (WebView) findViewById(ViewIds.web_view);
        if (webView == null)
            throw new RuntimeException("Your content must have a WebView whose id attribute is 'R.id.web_view'");
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeTitleClient(this));

        // enable web content debugging
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote web debugging is turned on only for debuggable builds on API 19 or later,
            // where this static call exists.
            Logger2.log(this, "Debug webview");
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from API 11, so older devices keep the default
        // controls.
        if (Build.VERSION.SDK_INT > 10) {
            settings.setDisplayZoomControls(false);
        }
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * handle url overriding
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The default returns false for every url.
        return false;
    }

    protected void onPageFinished(WebView view, String url) {

    }

    protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent before destroy(). clearCache(true) also drops cached
        // disk files. The field is then nulled, so getWebView returns null afterwards.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.removeAllViews();

            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }
}
