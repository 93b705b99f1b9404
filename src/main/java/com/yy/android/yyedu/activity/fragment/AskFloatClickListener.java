/*
 * The same flow as the top-right ask button, but for the floating one: it reports the float click
 * and a consultation with only the course type name, then opens IM without a question.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;

class AskFloatClickListener implements View.OnClickListener {

    final CourseMarketFragment fragment;

    AskFloatClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportFloatAskClick();
        StatReporter.reportConsultation("课程集市", null, fragment.courseTypeName(), null, null, null);
        IntentUtils.openIm(fragment.activity, "app-课程集市", null);
    }
}
