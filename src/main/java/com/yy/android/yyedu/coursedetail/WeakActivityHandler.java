/*
 * UI handler for the course-detail activity that holds it only through a weak reference. Queued
 * messages therefore do not keep the activity reachable, and each message is dropped once it has
 * been collected. The handler hides the controls, refreshes progress while the controls show,
 * shows a play-failed error, updates loading percentages, and seeks the player.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakActivityHandler extends Handler {

    private static final int SHOW_ERROR                 = 7;
    private static final int SHOW_PROGRESS              = 6;                     // 调节进度栏
    private static final int HIDE_CONTROLER             = 5;
    private static final int SEEK_TO                    = 10;
    private static final int SET_CACHE_BUFFER_PROGRESS  = 8;
    private static final int SET_PLAYING_BUFFER_PROGRESS = 9;
    private final WeakReference<RecorderCourseDetailActivity> activityRef;

    public WeakActivityHandler(final RecorderCourseDetailActivity activity) {
        activityRef = new WeakReference<RecorderCourseDetailActivity>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        RecorderCourseDetailActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (message.what) {
            case HIDE_CONTROLER:
                activity.hideControls();
                break;
            // The delay 1000 - pos % 1000 aligns the next refresh with the next multiple of 1000
            // of the value updateProgress returns; for example, 12340 waits 660. The chain stops
            // while seeking or when the controls are hidden, and needs a new SHOW_PROGRESS to
            // start again.
            case SHOW_PROGRESS:
                int pos = activity.updateProgress();
                if (!activity.isSeeking && activity.controlsVisible) {
                    Message msg = obtainMessage(SHOW_PROGRESS);
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                }
                break;
            // Shows the failure view with a fixed text saying the play link is invalid.
            case SHOW_ERROR:
                activity.showPlayFailed();

                activity.failedTextView.setText("对不起, 非法的播放链接");

                break;

            // Cache progress also starts the activity's scheduled progress, whereas playing-buffer
            // progress only sets the percentage.
            case SET_CACHE_BUFFER_PROGRESS:
                activity.setLoadingPercent(message.arg1);
                activity.scheduleFakeProgress();
                break;

            case SET_PLAYING_BUFFER_PROGRESS:
                activity.setLoadingPercent(message.arg1);
                break;

            case SEEK_TO:
                activity.player.seekTo(message.arg1);
                break;

            default:
                break;
        }
    }
}
