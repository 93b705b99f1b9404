/*
 * Pauses the activity's player; unlike PlayPositionSaver, it does not release it.
 */
package com.yy.android.yyedu.coursedetail;

class StopPlayerTask implements Runnable {

    final RecorderCourseDetailActivity activity;

    StopPlayerTask(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.player.pause();

    }

}
