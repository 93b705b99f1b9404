/*
 * Handles the teacher panel's "more" link: it reports the click, then opens WebTeacherListActivity
 * at the teacher-list URL AppConfig gives for the fragment's current course type.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.activity.WebTeacherListActivity;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.stat.StatReporter;

class TeacherMoreClickListener implements View.OnClickListener {
    final CourseMarketFragment fragment;

    TeacherMoreClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatReporter.reportTeacherMoreClick();
        WebTeacherListActivity.start(fragment.activity, AppConfig.getTeacherUrl(fragment.courseType));
    }
}
