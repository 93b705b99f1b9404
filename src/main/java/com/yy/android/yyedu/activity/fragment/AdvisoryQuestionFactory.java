/*
 * Builds a fresh TextView whenever the question ViewSwitcher asks, using the fragment's activity
 * as context. Single-line keeps a long question from growing the row, and vertical centering
 * aligns it within the row.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Makes the single-line text views the advisory question switcher rotates.
 */
class AdvisoryQuestionFactory implements ViewSwitcher.ViewFactory {

    final CourseMarketFragment fragment;

    AdvisoryQuestionFactory(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(fragment.activity);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
