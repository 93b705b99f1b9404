/*
 * Turns a tab click into a selection change: it stores the index from the view's tag on the
 * adapter, redraws the list, then tells the optional listener.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.view.View;

import com.yy.android.yyedu.R;

class TabClickListener implements View.OnClickListener {
    final CourseInfoOnLineAdapter adapter;

    TabClickListener(CourseInfoOnLineAdapter lineAdapter) {
        adapter = lineAdapter;
    }

    @Override
    public void onClick(View view) {
        // The index is read under the R.id.teacher_name tag key, so the code that builds the tabs
        // must store it under that same key.
        int newIndex = (Integer) view.getTag(R.id.teacher_name);
        // Clicking the tab that is already chosen does nothing, with no redraw and no callback.
        if (newIndex != adapter.chosenCourseIndex) {
            adapter.chosenCourseIndex = newIndex;
            adapter.notifyDataSetChanged();
            if (adapter.classChangedListener != null) {
                adapter.classChangedListener
                        .onClassSelected(adapter.chosenCourseIndex);
            }
        }
    }
}
