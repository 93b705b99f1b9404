/*
 * Click handler that only calls the activity's startPlayback, passing no view or state along.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class SimpleClickListener implements View.OnClickListener {

    final RecorderCourseDetailActivity activity;

    SimpleClickListener(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPlayback();
    }

}
