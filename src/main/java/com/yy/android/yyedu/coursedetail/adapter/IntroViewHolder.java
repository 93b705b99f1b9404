/*
 * Pairs the loading layout and the WebView for a course introduction with the adapter that owns
 * them.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.webkit.WebView;

import com.yy.android.yyedu.widget.LoadingLayout;

class IntroViewHolder {
    LoadingLayout loadingLayout;
    WebView webView;
    final CourseIntroduceAdapter adapter;

    IntroViewHolder(CourseIntroduceAdapter introduceAdapter) {
        adapter = introduceAdapter;
    }
}
