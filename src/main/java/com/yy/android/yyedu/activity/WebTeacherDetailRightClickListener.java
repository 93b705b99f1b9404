/*
 * Right title-bar action on the teacher detail page: it records an ask click with code 6 and a
 * consultation event with source "other" and all other fields null, then opens IM with a fixed
 * label and the teacher-answer template text.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.android.yyedu.widget.TitleBar.OnRightClickListener;

class WebTeacherDetailRightClickListener implements OnRightClickListener {

    final WebTeacherDetailActivity activity;

    WebTeacherDetailRightClickListener(WebTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v, TitleBar titleBar) {
        StatReporter.reportRightTopAskClick(6);
        StatReporter.reportConsultation("other", null, null,
                null, null, null);
        IntentUtils.openIm(activity, "app-金牌讲师", activity.getString(StringRes.teacher_answer_template));
    }

}
