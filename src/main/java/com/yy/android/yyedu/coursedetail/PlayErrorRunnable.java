/*
 * Shows the playback-failed state with a network hint. It hides the controls, sets canGoBack
 * (which drops any orientation switch deferred for ResumeRunnable) and sets the failure text.
 */
package com.yy.android.yyedu.coursedetail;

class PlayErrorRunnable implements Runnable {
    final RecorderCourseDetailActivity activity;

    PlayErrorRunnable(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideControls();
        activity.canGoBack = true;
        activity.showPlayFailed();
        activity.failedTextView
                .setText("播放遇到问题, 请查检网络是否正常");
    }
}
