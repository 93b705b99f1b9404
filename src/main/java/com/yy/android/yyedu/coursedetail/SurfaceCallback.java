package com.yy.android.yyedu.coursedetail;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {

    final RecorderCourseDetailActivity activity;

    SurfaceCallback(final RecorderCourseDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.surfaceHolder = holder ;
        RecorderCourseDetailActivity.surfaceLost = false;
        activity.isBackground = false;
        if (!activity.isFirstLoad) {
            activity.pendingResume = true;
            activity.player.setDisplay(activity.surfaceHolder);
            activity.restorePlayback();

            activity.refreshPlayState();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.surfaceHolder = null ;
        RecorderCourseDetailActivity.surfaceLost = true;
        activity.isBackground = true;
        activity.hasLoadError = false;
        activity.pendingResume = false;
        activity.player.stop();
        activity.savedPosition = activity.player.getCurrentPosition();

    }

}
