/*
 * Reads teacherItems at the tapped position, so the grid must show that list in the same order as
 * TeacherAdapter. It reports the teacher's item id as a string and then opens the item.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.RedirectItemHandler;

class TeacherGridItemClickListener implements AdapterView.OnItemClickListener {

    final CourseMarketFragment fragment;

    TeacherGridItemClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RedirectItem item = fragment.teacherItems.get(position);
        StatReporter.reportCourseTeacherClick(String.valueOf(item.getItemId()));
        RedirectItemHandler.openRedirect(fragment.activity, item);
    }
}
