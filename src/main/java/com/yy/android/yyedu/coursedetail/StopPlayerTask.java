package com.yy.android.yyedu.coursedetail;

class StopPlayerTask implements Runnable {

    final RecorderCourseDetailActivity activity;

    StopPlayerTask(final RecorderCourseDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public void run() {
        activity.player.pause();

    }

}
