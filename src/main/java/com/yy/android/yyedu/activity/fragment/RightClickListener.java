/*
 * Right title-bar button handler for SettingFragment: reports a click and a consultation through
 * StatReporter, then opens the IM screen from the fragment's activity with a source label.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.yyedu.widget.TitleBar;

class RightClickListener implements TitleBar.OnRightClickListener {
    final SettingFragment fragment;

    RightClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View view, TitleBar titleBar) {
        StatReporter.reportRightTopAskClick(3);
        StatReporter.reportConsultation("other", null, null, null, null, null);
        IntentUtils.openIm(fragment.activity,"app-个人中心",null);
    }
}
