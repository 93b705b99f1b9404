/*
 * Back-style click handler: in landscape it switches the activity to portrait, and in any other
 * requested orientation, including unspecified, it finishes the activity.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener2 implements View.OnClickListener {

    final RecorderCourseDetailActivity activity;

    OrientationClickListener2(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.finish();
        }
    }
}
