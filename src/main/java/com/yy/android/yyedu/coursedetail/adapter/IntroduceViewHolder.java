/*
 * Keeps the WebView and LoadingLayout of the introduction row so the adapter and its listeners can
 * reach them.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.webkit.WebView;

import com.yy.android.yyedu.widget.LoadingLayout;

class IntroduceViewHolder {
    final CourseIntroduceAdapter adapter;
    WebView webView;
    LoadingLayout loadingLayout;

    IntroduceViewHolder(CourseIntroduceAdapter adapter) {
        this.adapter = adapter;
    }
}
