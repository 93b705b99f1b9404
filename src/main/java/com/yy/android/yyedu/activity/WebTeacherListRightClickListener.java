/*
 * Right title-bar action on the teacher list page: it records an ask click with code 4, then opens
 * IM with the same label and template as the detail page, without a consultation event.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.android.yyedu.widget.TitleBar.OnRightClickListener;

class WebTeacherListRightClickListener implements OnRightClickListener {

    final WebTeacherListActivity activity;

    WebTeacherListRightClickListener(WebTeacherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v, TitleBar titleBar) {
        StatReporter.reportRightTopAskClick(4);
        IntentUtils.openIm(activity, "app-金牌讲师", activity.getString(StringRes.teacher_answer_template));
    }

}
