/*
 * Click handler that calls startPlayback on the course detail activity for whatever view it is
 * attached to.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final RecorderCourseDetailActivity activity;

    ControlClickListener(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPlayback();
    }
}
