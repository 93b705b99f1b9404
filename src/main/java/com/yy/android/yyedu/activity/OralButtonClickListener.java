/*
 * Drives the oral-answer recorder from its buttons as a state machine keyed on the clicked view,
 * activity.recordState and activity.playState. After a recording, the record button cycles
 * playback through playing, paused and resumed. Before and during recording, it starts, pauses and
 * resumes the recorder and the timer. Finish, submit, repeat and cancel end the session. While
 * recording, a wake lock keeps the screen from locking and the content player is paused. Clicks
 * that match no view-and-state pair are only logged.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;

class OralButtonClickListener implements View.OnClickListener {

    final OralActivity activity;

    OralButtonClickListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // In T_AFTER_RECORD the record button plays the user's own recording. pauseOthers(null)
        // stops the other players first so only one plays at a time.
        if (v.equals(activity.recordButton) && activity.recordState == RecordState.T_AFTER_RECORD && activity.playState == PlayState.S_NONPLAYING) {

            activity.pauseOthers(null);
            // 开始播放
            activity.recordPlayer.doPlay();
            activity.playState = PlayState.S_PLAYING;
            activity.recordButton.setImageResource(DrawableResources.yyedu_oral_record_play_pause_btn);
        } else if (v.equals(activity.recordButton) && activity.recordState == RecordState.T_AFTER_RECORD && activity.playState == PlayState.S_PLAYING) {// 暂停播放
            activity.recordPlayer.doPause();
            activity.playState = PlayState.S_PAUSE;
            activity.recordButton.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
        } else if (v.equals(activity.recordButton) && activity.recordState == RecordState.T_AFTER_RECORD && activity.playState == PlayState.S_PAUSE) {// 继续播放
            activity.pauseOthers(null);
            // 开始播放
            activity.recordPlayer.doPlay();
            activity.playState = PlayState.S_PLAYING;

            activity.recordButton.setImageResource(DrawableResources.yyedu_oral_record_play_pause_btn);
        } else if (v.equals(activity.recordButton) && activity.recordState == RecordState.T_DISP_QUESTION) {// 开始录制
            // 进入录音，不准锁屏
            activity.mWakeLock.acquire();
            activity.startTimer();
            activity.pauseContentPlayer();
            // 延迟500ms再开始录音
            try {
                // The 500 ms delay runs on the thread handling the click, before startRecording.
                // An interrupt is ignored and recording starts anyway.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            activity.startRecording();
        } else if (v.equals(activity.recordButton) && activity.recordState == RecordState.T_RECORDING) {
            // 录制暂停，可以锁屏
            if (activity.mWakeLock.isHeld()) {
                activity.mWakeLock.release();
            }
            // Pausing passes false to stopTimer, while every branch that ends the session passes
            // true.
            activity.stopTimer(false);
            activity.recordButton.setImageResource(DrawableResources.yyedu_oral_record_btn);
            activity.recordState = RecordState.T_RECORD_PAUSE;
            // recorder may be null here; the audio device is released either way.
            if (activity.recorder != null) {
                activity.recorder.stopRecording();
            }
            activity.resumeContentPlayer();
        } else if (v.equals(activity.recordButton) && activity.recordState == RecordState.T_RECORD_PAUSE) {

            // 录制进入，不准锁屏
            if (!activity.mWakeLock.isHeld()) {
                activity.mWakeLock.acquire();
            }

            activity.startTimer();
            activity.pauseContentPlayer();
            activity.recordButton.setImageResource(DrawableResources.yyedu_oral_record_pause_btn);
            activity.recordState = RecordState.T_RECORDING;
            if (activity.recorder != null) {
                activity.recorder.resume();
            }
        } else if (v.equals(activity.finishButton) && (activity.recordState == RecordState.T_RECORDING || activity.recordState == RecordState.T_RECORD_PAUSE)) {

            // 录制退出，可以锁屏
            if (activity.mWakeLock.isHeld()) {
                activity.mWakeLock.release();
            }
            activity.stopTimer(true);
            activity.saveRecording();
            activity.resumeContentPlayer();
        } else if (v.equals(activity.submitButton) && activity.recordState == RecordState.T_AFTER_RECORD) {

            // 录制退出，可以锁屏
            if (activity.mWakeLock.isHeld()) {
                activity.mWakeLock.release();
            }
            activity.stopTimer(true);
            activity.submitRecording();
        } else if (v.equals(activity.repeatButton) && activity.recordState == RecordState.T_AFTER_RECORD) {
            // 录制退出，可以锁屏
            if (activity.mWakeLock.isHeld()) {
                activity.mWakeLock.release();
            }
            activity.stopTimer(true);
            activity.discardRecording();
        } else if (v.equals(activity.cancelButton) && (activity.recordState == RecordState.T_RECORDING || activity.recordState == RecordState.T_RECORD_PAUSE)) {
            // 录制退出，可以锁屏
            if (activity.mWakeLock.isHeld()) {
                activity.mWakeLock.release();
            }
            activity.stopTimer(true);
            activity.resetQuestionView();
            activity.resumeContentPlayer();
        } else {
            Logger2.warn(this, "unexpected click id:%s viewType:%u playState:%u ", v.getId()
                    , activity.recordState, activity.playState);
        }
    }
}
