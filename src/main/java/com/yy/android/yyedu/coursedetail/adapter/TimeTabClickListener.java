/*
 * Handles a click on a class tab in the online course list by switching the adapter's chosen
 * class.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.view.View;

import com.yy.android.yyedu.ViewIds;

class TimeTabClickListener implements View.OnClickListener {
    final CourseInfoOnLineAdapter adapter;

    TimeTabClickListener(CourseInfoOnLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int clickIndex = (Integer) v.getTag(ViewIds.teacher_name);
        // Clicking the tab that is already chosen does nothing. Otherwise the list redraws for the
        // new class before the listener is told.
        if (clickIndex != adapter.chosenCourseIndex) {// 选择改变
            adapter.chosenCourseIndex = clickIndex;
            adapter.notifyDataSetChanged();
            if (adapter.classChangedListener != null) {
                adapter.classChangedListener.onClassSelected(adapter.chosenCourseIndex);
            }
        }
    }
}
