/*
 * UI-thread task that starts recorded video playback. It hides the lesson cover and reports a play
 * statistic with payStatus, courseId and classId. It then calls startPlayingVideo with isFirstLoad
 * set to true for just that call, and resets it afterwards.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;

class StartPlayTask implements Runnable {
    final JsBridge bridge;

    StartPlayTask(final JsBridge bridge) {
        super();
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.isFirstLoad = true;
        bridge.activity.lessonIcon.setVisibility(View.INVISIBLE);
        StatReporter.reportRecordPlay(bridge.activity.payStatus, bridge.activity.courseId,
                (long) bridge.activity.classId);
        bridge.activity.startPlayingVideo();
        bridge.activity.isFirstLoad = false;
    }
}
