/*
 * Handles the title bar's right button. It reports the click with code 5 and a consultation event,
 * then opens an IM screen titled with the stored category title. The "" + title concatenation
 * turns a null title into the text "null".
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.yyedu.widget.TitleBar;

class CategoryShareClickListener implements TitleBar.OnRightClickListener {

	final CategoryDetailActivity activity;
	final String title;

    CategoryShareClickListener(CategoryDetailActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onRightClick(View rightView, TitleBar titleBar) {
        StatReporter.reportRightTopAskClick(5);
        StatReporter.reportConsultation("", null, null, null, null, null);
        IntentUtils.openIm(activity, "" + title, null);
    }
}
