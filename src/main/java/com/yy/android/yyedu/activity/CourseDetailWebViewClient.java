/*
 * WebViewClient for CourseDetailInfoActivity that drives its loading overlay. On any load error it
 * shows a toast, reports an actPageLoadFail stat with the URL, error code and description, and
 * then closes the page. The loading layout appears when a page starts and gives way to the web
 * view when the page finishes.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.stat.StatReporter;

import java.util.HashMap;

class CourseDetailWebViewClient extends WebViewClient {
    final CourseDetailInfoActivity activity;

    CourseDetailWebViewClient(CourseDetailInfoActivity course) {
        this.activity = course;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String msg = "onReceivedError URL: " + failingUrl + "(errcode:" +
                Integer.toString(errorCode) + ", " + description;
        // Uses the application context because the activity closes right below, and the toast has
        // to outlive it.
        // Type 1 is the course detail page; type 2 is the service agreement.
        Toast.makeText(YYEduApplication.context, activity.getIntent().getIntExtra("type", 0) == 1
                ? "暂时无法查看课程详情" : "暂时无法查看软件服务协议", Toast.LENGTH_SHORT).show();
        // The stat keys go out exactly as spelled here, including httRetCode, and errorCode
        // becomes text through string concatenation.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", failingUrl);
        map.put("httRetCode", errorCode + "");
        map.put("reason", description);
        StatReporter.sendStat("actPageLoadFail", map);
        activity.closePage();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingLayout.setVisibility(View.GONE);
        // The web view is revealed only once a load finishes, at the same moment the overlay goes
        // away.
        activity.webView.setVisibility(View.VISIBLE);
    }
}
