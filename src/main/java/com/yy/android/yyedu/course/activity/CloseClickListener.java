/*
 * Click listener that finishes the CourseEvaluationActivity it was given, closing the evaluation
 * screen.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CourseEvaluationActivity activity;

    CloseClickListener(CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
