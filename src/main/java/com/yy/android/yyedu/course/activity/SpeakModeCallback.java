/*
 * Turns speak-controller events into changes on ChannelActivity: speak tips, mic state, chat tools
 * and podium views. Each callback reads the controller or activity state it needs and calls
 * activity methods directly, with no thread switch here.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.controller.SpeakController.SpeakModeEventCallback;

class SpeakModeCallback implements SpeakModeEventCallback {
    final ChannelActivity activity;

    SpeakModeCallback(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onSpakeModeChange(int i) {
        // Mode 1 ends free speaking and hides the chat tools. Any other mode value is treated as
        // free speaking opened, with the tip chosen by whether voice is disabled.
        if (i == 1) {
            activity.showSpeakTip("老师已结束自由发言，感谢您的参与", true);
            activity.refreshMicState();
            activity.setChatToolsVisible(false);
            return;
        }
        if (activity.speakController.isDisableVoice()) {
            activity.showSpeakTip("老师已关闭您的语音说话权限", true);
        } else {
            activity.showSpeakTip("老师已开启自由发言，请参与互动吧", true);
        }
        activity.refreshMicState();
        activity.setChatToolsVisible(true);
        activity.showChatToolsPanel();
    }

    @Override
    public void onPlatformUserStateChange() {
        // Only the first podium student is used. An empty list shows the teacher-end dialog only
        // when platformUid is not -1.
        if (activity.speakController.getPlatformStudentList().size() > 0) {
            // A uid of 0 or below is skipped, so no one is put on the platform.
            if (activity.speakController.getPlatformStudentList().get(0).uid > 0) {
                activity.onUserPutToPlatform(activity.speakController.getPlatformStudentList().get(0).uid);
            }
        } else if (activity.platformUid != -1) {
            activity.onTeacherEndDialog();
        }
    }

    @Override
    public void onHandUpStateChange() {
        activity.updateSpeakTip();
        activity.refreshMicState();
    }

    @Override
    public void onClassroomBehaviorUserListResp() {
        // Skipped while channelVideoController is null.
        if (activity.channelVideoController != null) {
            activity.channelVideoController.takeUntreatedStreamInfo();
        }
    }

    /**
     * Mic changes need no reaction here.
     */
    @Override
    public void onMicStateChange(boolean isOpenMic) {
    }

    @Override
    public void onSpeakStateChange(int speakState) {
        // State 0 clears podium mode and hides views. States 1 and 3 enable podium
        // mode, and every other state is ignored.
        switch (speakState) {
            case 0:
                activity.setPodiumMode(false);
                activity.handupView.setVisibility(View.GONE);
                activity.studentPodiumView.setVisibility(View.GONE);
                activity.setChatToolsVisible(false);
                return;
            case 1:
                activity.setPodiumMode(true);
                // A user without a raised hand gets a reset handupView in place of the mic icon;
                // INVISIBLE keeps the icon's layout space.
                if (!activity.speakController.isUserHandUp(activity.localUid)) {
                    activity.resetHandupView();
                    activity.handupView.setVisibility(View.VISIBLE);
                    activity.micImageView.setVisibility(View.INVISIBLE);
                }
                activity.refreshMicState();
                activity.studentPodiumView.setVisibility(View.VISIBLE);
                activity.showSpeakTip("老师已开启音视频对话", true);
                return;
            // Same as state 1 except that the hand-up view and the mic icon are left as they are.
            case 3:
                activity.setPodiumMode(true);
                activity.refreshMicState();
                activity.studentPodiumView.setVisibility(View.VISIBLE);
                activity.showSpeakTip("老师已开启音视频对话", true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDisableVoice(boolean flag) {
        // Only the tip changes here; the mic state and chat tools are not refreshed, unlike in a
        // mode change.
        if (flag) {
            activity.showSpeakTip("老师已关闭您的语音说话权限", true);
        } else {
            activity.showSpeakTip("老师已开启自由发言，请参与互动吧", true);
        }
    }

    @Override
    public void onEndClassroomBehavior() {
        activity.showSpeakTip("老师已经结束本次对话", true);
    }
}
