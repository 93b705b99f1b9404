/*
 * Forwards each change of the checked radio button to the activity's selectTab, passing the
 * checked view id unchanged.
 */
package com.yy.android.yyedu.coursedetail;

import android.widget.RadioGroup;

class CourseDetailTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CourseDetailActivity activity;
    
    CourseDetailTabCheckListener(CourseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectTab(checkedId);
    }
}
