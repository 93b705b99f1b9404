/*
 * Click handler that sets playerState to 1 and then restarts the video. The current position is
 * saved into resumePosition before startPlayingVideo is called.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class RestartClickListener implements View.OnClickListener {

    final RecorderCourseDetailActivity activity;

    RestartClickListener(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playerState = 1;
        activity.resumePosition = activity.getCurrentPosition();
        activity.startPlayingVideo();
    }

}
