/*
 * Handler on a supplied looper that does player work for the course-detail activity: resolving and
 * opening the video file, seeking, reporting a watch statistic, and toggling between play and
 * pause. It shares the activity's url, pendingFilePath, pendingResume and pendingState fields with
 * the JS bridge and the surface callback.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.yyedu.stat.StatReporter;

class MessageHandler extends Handler {

    private static final int SET_SCREEN_ON_FLAG = 6;
    private static final int SELECT_STREAM = 5;
    private static final int START_PLAY = 7;
    private static final int EXTRACT_FILE = 4;

    final RecorderCourseDetailActivity activity;

    public MessageHandler(final RecorderCourseDetailActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // A non-empty pending path replaces url; otherwise the previous url is kept. If there
            // is still no url, message 7 goes to the UI handler instead of opening a file.
            case EXTRACT_FILE:
                if (!TextUtils.isEmpty(activity.pendingFilePath)) {
                    activity.url = activity.pendingFilePath;
                }

                Log.d(activity.TAG, "url : " + activity.url);

                if (TextUtils.isEmpty(activity.url)) {
                    activity.uiHandler.sendEmptyMessage(7);
                } else {
                    activity.openVideoFile(activity.url);
                }
                break;

            // arg1 carries the target position handed to the player's seekTo.
            case SELECT_STREAM:
                activity.player.seekTo(message.arg1);
                break;

            // Despite the constant's name, this case only reports a watch-lesson statistic.
            case SET_SCREEN_ON_FLAG:
                StatReporter.reportWatchLesson();
                break;

            // Works as a toggle: a playing player is paused and nothing else happens. Otherwise
            // the surface is attached, unless the surface callback already did so and set
            // pendingResume, and playback starts. With pendingState 2, queued START_PLAY messages
            // are removed and one is sent 50 ms later. pendingState then drops to 1, so this
            // follow-up happens once.
            case START_PLAY:
                if (activity.player.isPlaying()) {
                    activity.player.pause();
                    break;
                }
                if (!activity.pendingResume) {
                    activity.player.setDisplay(activity.surfaceHolder);
                }
                activity.player.start();
                if (activity.pendingState == 2) {
                    removeMessages(START_PLAY);
                    sendEmptyMessageDelayed(START_PLAY, 50L);
                    activity.pendingState = 1;
                }
                break;
            default:
                break;
        }
    }

}
