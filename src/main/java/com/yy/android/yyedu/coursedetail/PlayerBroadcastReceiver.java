/*
 * Turns player broadcasts into calls on the activity's playerListener by matching the intent's
 * action string against a fixed set. Unmatched actions are ignored. Most actions forward their int
 * extras to the listener, which then posts UI work. The open-file actions instead adjust the
 * loading display and the isInitialized flag directly here.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayerBroadcastReceiver extends BroadcastReceiver {
    final RecorderCourseDetailActivity activity;

    PlayerBroadcastReceiver(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing extra falls back to the default given in each call: percent, width and height
        // default to 0, and what and extra default to -1.
        if (action.equals("buffering_update_action")) {
            activity.playerListener
                    .onProgress(intent.getIntExtra(
                            "percent", 0));
        } else if (action
                .equals("open_file_action")) {
            // While isInitialized is true, this action leaves the loading display alone.
            if (!activity.isInitialized) {
                activity.showLoading();
                activity.fakeProgress = 0;
                activity.setLoadingPercent(activity.fakeProgress);
            }
        } else if (action
                .equals("open_file_failed_action")) {
            activity.showPlayFailed();
            activity.failedTextView
                    .setText("对不起, 暂时无法播放");
            // Both the failed and the success branches clear isInitialized, so the next
            // open_file_action shows loading again.
            activity.isInitialized = false;
        } else if (action
                .equals("open_file_success_action")) {
            if (!activity.isInitialized) {
                // Fake progress starts only when isInitialized was false; the flag ends up false
                // either way.
                activity.scheduleFakeProgress();
            }
            activity.isInitialized = false;
        } else if (action
                .equals("prepared_action")) {
            activity.playerListener.onVideoSizeReady(
                    intent.getIntExtra("width", 0),
                    intent.getIntExtra("height", 0));
        } else if (action
                .equals("play_action")) {
            activity.playerListener.onStart();
        } else if (action
                .equals("pause_action")) {
            activity.playerListener.onPause();
        } else if (action
                .equals("play_error_action")) {
            // The boolean that onError returns is not used here.
            activity.playerListener.onError(
                    intent.getIntExtra("what", -1),
                    intent.getIntExtra("extra", -1));
        } else if (action
                .equals("play_complete_action")) {
            activity.playerListener.onCompletion();
        } else if (action
                .equals("video_size_change_action")) {
            activity.playerListener
                    .onVideoSizeChanged(
                            intent.getIntExtra(
                                    "width", 0),
                            intent.getIntExtra(
                                    "height", 0));
        } else if (action.equals("pause_when_buffering")) {
            int bufferPercent = intent.getIntExtra("bufferPercent", -1);
            // A missing bufferPercent gives -1 and is ignored. A value of 0 or more becomes
            // onOpenSuccess's autoPlay: 0 shows loading without fake progress, and any positive
            // value starts it.
            if (bufferPercent >= 0) {
                activity.playerListener.onOpenSuccess(bufferPercent);
            }
        } else if (action.equals("seek_complete_action")) {
            activity.playerListener.onSeekComplete();
        }
    }

}
