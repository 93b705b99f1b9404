/*
 * Handles the right button of the category list's title bar. It records two statistics events, a
 * right-top click with the value 5 and a consultation entry with empty values, then calls
 * IntentUtils.openIm from the fragment's activity with an empty string and null.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.yyedu.widget.TitleBar;

class CategoryListRightClickListener implements TitleBar.OnRightClickListener {

    final CategoryListFragment fragment;

    CategoryListRightClickListener(CategoryListFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void onRightClick(View view, TitleBar titleBar) {
        // statistics
        StatReporter.reportRightTopAskClick(5);
        StatReporter.reportConsultation("", null, null, null, null, null);
        IntentUtils.openIm(fragment.activity, "", null);
    }

}
