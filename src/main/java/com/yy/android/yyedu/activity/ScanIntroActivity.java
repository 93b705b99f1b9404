/*
 * Web page that explains what can be scanned: it loads the URL passed as "extra_url", titles the
 * bar, and hands the scan button and the back arrow to listeners built with this activity.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

/**
 * 扫码功能介绍
 */
public class ScanIntroActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_scan_intro);
        // Read without a default; the value goes straight to loadUrl.
        String url = getIntent().getStringExtra("extra_url");

        getTitleBar().setTitle("我能扫什么");

        getWebView().loadUrl(url);

        findViewById(ViewIds.btn_scan).setOnClickListener(new ScanIntroStartCaptureListener(this));

        getTitleBar().setOnLeftClickListener(new ScanIntroTitleBarListener(this));

    }

}
