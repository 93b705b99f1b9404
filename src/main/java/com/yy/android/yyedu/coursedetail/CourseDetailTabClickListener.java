/*
 * Click listener that checks the tab at index infoTab. If that tab belongs to a RadioGroup that
 * uses CourseDetailTabCheckListener, the check then reaches selectTab.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class CourseDetailTabClickListener implements View.OnClickListener {
    final CourseDetailActivity activity;
    
    CourseDetailTabClickListener(CourseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabs[activity.infoTab].setChecked(true);
    }
}
