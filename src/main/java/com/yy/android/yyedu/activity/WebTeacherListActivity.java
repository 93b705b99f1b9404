/*
 * Browser screen for a teacher-list page. start opens it with only the url. onCreate adds a
 * right-hand ask button, whose click is handled by WebTeacherListRightClickListener. Unlike the
 * detail screen, it keeps its title and the share setting.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.widget.TitleBar;

public class WebTeacherListActivity extends BrowserActivity {

    public static void start(Activity context, String url) {
        Intent i = new Intent(context, WebTeacherListActivity.class);
        i.putExtra("extra_url", url);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = getTitleBar();
        titleBar.setRightButtonEnable(true);
        titleBar.setRightTextBackground(DrawableResources.btn_ask);
        titleBar.setOnRightClickListener(new WebTeacherListRightClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        // BrowserActivity inflates this layout id, and the layout must contain the web view.
        return LayoutIds.activity_web_teacher_list;
    }
}
