/*
 * Takes classEntranceItems at the tapped position, reports its name as the type clicked and opens
 * it in the fragment's activity. The grid's order must match that list.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.RedirectItemHandler;

class TypeGridItemClickListener implements AdapterView.OnItemClickListener {

    final CourseMarketFragment fragment;

    TypeGridItemClickListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RedirectItem item = fragment.classEntranceItems.get(position);
        StatReporter.reportCourseTypeClick(item.getItemName());
        RedirectItemHandler.openRedirect(fragment.activity, item);
    }
}
