/*
 * Browser screen for a teacher-detail page. start opens it with the url and with the share button
 * turned off. onCreate clears the title and shows a right-hand ask button, whose click is handled
 * by WebTeacherDetailRightClickListener. The screen uses the course-detail layout.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.widget.TitleBar;

public class WebTeacherDetailActivity extends BrowserActivity {

    public static void start(Activity context, String url) {
        Intent i = new Intent(context, WebTeacherDetailActivity.class);
        i.putExtra("extra_url", url);
        i.putExtra("extra_show_share_button", false);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = getTitleBar();
        // The title is cleared after super.onCreate, so any title the parent set is replaced by an
        // empty one.
        titleBar.setTitle(null);
        titleBar.setRightButtonEnable(true);
        titleBar.setRightTextBackground(DrawableResources.btn_ask);
        titleBar.setOnRightClickListener(new WebTeacherDetailRightClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_web_course_detail;
    }

    /**
     * Empty and does not call super, so page-finished handling from BrowserActivity is skipped for
     * this screen.
     */
    @Override
    protected void onPageFinished(WebView view, String url) {

    }
}
