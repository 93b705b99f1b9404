/*
 * Reports the ask click, reports a consultation with the course type name and the shown question,
 * then opens IM with that question.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;

/**
 * Asks the consultant the question the advisory panel shows, if any.
 */
class AdvisoryNowClickListener implements View.OnClickListener {

    final CourseMarketFragment fragment;

    AdvisoryNowClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportAskClick();
        String question = null;
        if (!fragment.consultQuestions.isEmpty()) {
            // The modulo wraps consultIndex into range; for example, index 7 with 3 questions
            // picks item 1. The isEmpty check above keeps the modulo from dividing by zero.
            question = fragment.consultQuestions.get(fragment.consultIndex % fragment.consultQuestions.size()).getContent();
        }
        StatReporter.reportConsultation("课程集市", null, fragment.courseTypeName(), null, null, question);
        IntentUtils.openIm(fragment.activity, "app-课程集市", question);
    }
}
