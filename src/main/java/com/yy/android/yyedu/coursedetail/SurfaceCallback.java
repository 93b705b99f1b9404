/*
 * Tracks the video surface for the activity: it stores or clears the holder and flips the static
 * skipResumeCheck flag and isBackground as the surface appears and goes away.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {

    final RecorderCourseDetailActivity activity;

    SurfaceCallback(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.surfaceHolder = holder ;
        RecorderCourseDetailActivity.skipResumeCheck = false;
        activity.isBackground = false;
        // Only when isFirstLoad is false are the player reattached and the play button refreshed
        // here. pendingResume tells the player handler's START_PLAY step not to call setDisplay
        // again.
        if (!activity.isFirstLoad) {
            activity.pendingResume = true;
            activity.player.setDisplay(activity.surfaceHolder);
            activity.attachSurface();

            activity.updatePlayButton();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing these flags here means the next surfaceCreated starts from a known state.
        activity.surfaceHolder = null ;
        RecorderCourseDetailActivity.skipResumeCheck = true;
        activity.isBackground = true;
        activity.hasLoadError = false;
        activity.pendingResume = false;
        // Pauses first and then saves the current position into resumePosition, so playback can
        // continue from there once a surface exists again.
        activity.player.pause();
        activity.resumePosition = activity.player.getCurrentPosition();

    }

}
