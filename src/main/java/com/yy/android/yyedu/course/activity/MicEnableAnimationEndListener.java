package com.yy.android.yyedu.course.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MicEnableAnimationEndListener extends AnimatorListenerAdapter {

    final ChannelAnimationHandler owner;

    MicEnableAnimationEndListener(ChannelAnimationHandler channelAnimationHandler) {
        owner = channelAnimationHandler;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ChannelActivity activity = (ChannelActivity) owner.activityRef.get();
        // A false countdownIdle means the hand-up cycle is still active. Setting it to true here
        // makes this run once per cycle and stops the countdown chain.
        if (activity != null && !activity.countdownIdle) {
            activity.speakController.setUserSpeakable(true);
            activity.micCountdownStub.setVisibility(View.GONE);
            activity.countdownIdle = true;
            activity.micImageView.turnonMic(activity.channelVideoController, activity.localUid);
            activity.micStopped = false;
            activity.refreshMicState();
        }
    }

}
