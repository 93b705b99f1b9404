/*
 * Debug click handler that opens the study screen from the test activity with a plain explicit
 * intent that carries no extras.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.study.ui.StudyActivity;

class TestStudyClickListener implements View.OnClickListener {

    final TestActivity activity;

    TestStudyClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StudyActivity.class);
        activity.startActivity(intent);
    }

}
